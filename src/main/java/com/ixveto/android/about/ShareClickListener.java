/*
 * Handler for the dialog's Share button. It builds a message from a resource template, the app's
 * label and a market URI for this package, and passes it to DeviceController.shareText. It then
 * dismisses and releases the dialog.
 */
package com.ixveto.android.about;

import android.content.DialogInterface;
import com.ixveto.android.a.a.device.DeviceController;

final class ShareClickListener implements
        DialogInterface.OnClickListener {

    ShareClickListener( AboutDialog aboutDialog ) {
        this.dialog = aboutDialog;
    }

    @Override
    public final void onClick( final DialogInterface dialog, final int which ) {
        final String shareName = this.dialog.context.getString( R.string.app_about_share_name );
        final DeviceController controller = new DeviceController(
            this.dialog.context );
        // The share name is passed as both of the first two arguments. The context is read here,
        // before release() sets it to null.
        controller.shareText( shareName, shareName, String.format(
            this.dialog.context.getString( R.string.app_feedback_msg_share_app ),
            this.dialog.context.getApplicationInfo().loadLabel(
                this.dialog.context.getPackageManager() ).toString(),
            "market://details?id=" + this.dialog.context.getPackageName() ) );

        this.dialog.dismiss();
        this.dialog.release();
    }

    final AboutDialog dialog;

}
