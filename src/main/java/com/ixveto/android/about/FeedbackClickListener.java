/*
 * Click handler for the feedback button. It composes an email through DeviceController with a
 * subject from resources. The body fills a resource template with the device brand, device name
 * and Android release. It then dismisses and releases the dialog.
 */
package com.ixveto.android.about;

import android.os.Build;
import android.view.View;
import com.ixveto.android.a.a.device.DeviceController;

final class FeedbackClickListener implements View.OnClickListener {

    FeedbackClickListener( AboutDialog aboutDialog ) {
        this.dialog = aboutDialog;
    }

    @Override
    public final void onClick( final View v ) {

        // Every read of dialog.context happens before release() below, which sets it to null.
        final String subject = this.dialog.context.getString( R.string.app_feedback_subject );
        final DeviceController controller = new DeviceController(
            this.dialog.context );
        controller.sendEmail(
            "support@mail.example",
            subject,
            String.format(
                this.dialog.context.getString( R.string.app_feedback_msg_system_info ),
                Build.BRAND,
                Build.DEVICE,
                Build.VERSION.RELEASE ) );

        this.dialog.dismiss();
        this.dialog.release();
    }

    final AboutDialog dialog;

}
