/*
 * Closes the dialog whose button was clicked, with no other cleanup.
 */
package com.ixveto.android.about;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick( final DialogInterface dialog, final int which ) {
        dialog.dismiss();
    }

}
