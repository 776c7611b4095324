/*
 * Shows a modal OK/Cancel confirmation with a caller's message. OK dismisses the dialog and then
 * runs the caller's listener. Cancel is handled by CancelClickListener.
 */
package com.ixveto.android.about;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

//|////////////////////////////////////////////////////////
//| Confirm Dialog
//|////////////////////////////////////////////////////////
public final class ConfirmDialogs {

    /**
     * Private so the class is used only through its static method.
     */
    private ConfirmDialogs() {

    }

    public static void showConfirmDialog( Context context, String msgStr,
            DialogInterface.OnClickListener onClickListener ) {
        final String btnStringOk = context.getString( R.string.app_common_ok );
        final String btnStringCancel = context.getString( R.string.app_common_cancel );

        final AlertDialog.Builder builder = new AlertDialog.Builder( context );
        builder.setMessage( msgStr );
        // Not cancelable, so the back key does not close it. The user must pick one of the two
        // buttons.
        builder.setCancelable( false );
        builder.setPositiveButton( btnStringOk, new OkClickListener( onClickListener ) );
        builder.setNegativeButton( btnStringCancel, new CancelClickListener() );
        builder.create().show();
    }

}
