/*
 * Click handler for the rate button. It opens the market entry for this app's package through
 * DeviceController, then dismisses and releases the dialog.
 */
package com.ixveto.android.about;

import android.view.View;
import com.ixveto.android.a.a.device.DeviceController;

final class AboutRateClickListener implements View.OnClickListener {

    AboutRateClickListener( AboutDialog aboutDialog ) {
        this.dialog = aboutDialog;
    }

    @Override
    public final void onClick( View v ) {
        final DeviceController controller = new DeviceController(
            dialog.context );
        controller.openMarket( dialog.context.getPackageName() );

        // Dismiss and release come last because release() sets dialog.context to null, and the
        // lines above need it.
        dialog.dismiss();
        dialog.release();
    }

    final AboutDialog dialog;

}
