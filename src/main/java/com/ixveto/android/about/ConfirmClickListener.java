/*
 * Button handler that notifies the dialog's confirm listener, then dismisses and releases the
 * dialog.
 */
package com.ixveto.android.about;

import android.content.DialogInterface;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
	final WhatsNewDialog dialog;

	ConfirmClickListener(WhatsNewDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int v) {
		if (this.dialog.confirmListener != null) {
			// Forwards the owning WhatsNewDialog and button 0, not the values it received.
			this.dialog.confirmListener.onClick(this.dialog, 0);
		}
		this.dialog.dismiss();
		// Release comes after dismiss, while the dialog is still usable.
		this.dialog.release();
	}

}
