/*
 * Handles the rate button: opens the market entry for the app's own package via DeviceController,
 * then dismisses and releases the dialog, after its context has been used.
 */
package com.ixveto.android.about;

import android.content.DialogInterface;

final class RateClickListener implements DialogInterface.OnClickListener {
	final WhatsNewDialog dialog;

	RateClickListener(WhatsNewDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int v) {
		new com.ixveto.android.a.a.device.DeviceController(this.dialog.context)
				.openMarket(this.dialog.context.getPackageName());
		this.dialog.dismiss();
		this.dialog.release();
	}

}
