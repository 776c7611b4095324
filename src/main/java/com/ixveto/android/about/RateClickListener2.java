package com.ixveto.android.about;

import android.view.View;
import com.ixveto.android.a.a.device.DeviceController;

final class RateClickListener2 implements View.OnClickListener {

    RateClickListener2( AboutDialog aboutDialog ) {
        this.dialog = aboutDialog;
    }

    @Override
    public final void onClick( View v ) {
        final DeviceController mc = new DeviceController(
            dialog.context );
        mc.openMarket( dialog.context.getPackageName() );

        dialog.dismiss();
        dialog.release();
    }

    final AboutDialog dialog;

}
