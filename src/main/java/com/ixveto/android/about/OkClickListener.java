/*
 * Wraps the caller's listener for the confirm dialog's positive button. It first dismisses the
 * dialog, then passes the same dialog and button index to the wrapped listener.
 */
package com.ixveto.android.about;

import android.content.DialogInterface;

final class OkClickListener implements
        DialogInterface.OnClickListener {

    OkClickListener( DialogInterface.OnClickListener onClickListener ) {
        this.listener = onClickListener;
        this.pendingListener = this.listener;
    }

    @Override
    public final void onClick( final DialogInterface dialog, final int which ) {
        // Dismissing first means the wrapped listener runs after the dialog has already been
        // dismissed.
        dialog.dismiss();
        if ( pendingListener != null ) {
            pendingListener.onClick( dialog, which );
        }
        // the wrapped listener is invoked at most once
        this.pendingListener = null;
    }

    /**
     * Null once the wrapped listener has run, or when none was given.
     */
    private DialogInterface.OnClickListener pendingListener = null;

    final DialogInterface.OnClickListener listener;

}
