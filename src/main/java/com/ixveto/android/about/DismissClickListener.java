/*
 * Dismisses the AboutDialog given at construction when a button is clicked, then calls that
 * dialog's release method.
 */
package com.ixveto.android.about;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {

    DismissClickListener( AboutDialog aboutDialog ) {
        this.dialog = aboutDialog;
    }

    @Override
    public final void onClick( DialogInterface dialog, int which ) {
        // Dismiss runs before release; the dialog argument passed to onClick is not used, only the
        // stored one.
        this.dialog.dismiss();
        this.dialog.release();
    }

    final AboutDialog dialog;

}
