/*
 * Builds the About dialog. An inflated layout shows the app's label, icon and version, plus
 * feedback and rate buttons, and Share and Dismiss are set as the dialog's own buttons. Each click
 * listener gets this dialog and reads its package-visible context. release() clears that context,
 * so the listeners call it only after they have finished using it.
 */
package com.ixveto.android.about;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixveto.android.lib.core.ExceptionFormatter;
import com.ixveto.android.lib.core.Logger;
import com.ixveto.android.lib.core.Releasable;

public final class AboutDialog extends AlertDialog implements Releasable {

    /**
     * Package-visible so the click listeners in this package can reach it. Set to null by
     * release().
     */
    Context 				context = null;

    private LayoutInflater 	inflater = null;
    private LinearLayout 	root = null;

    private TextView 		appNameView = null;
    private ImageView 		iconView = null;
    private TextView 		versionView = null;
    private Button 			feedbackButton = null;
    private Button 			rateButton = null;

    public AboutDialog( Context context ) {
        super( context );

        this.context = context;

        this.inflater = LayoutInflater.from( context );
        // Inflated with a null parent, so the layout is attached to the dialog only later, by
        // setView at the end of the constructor.
        this.root = ( LinearLayout ) inflater.inflate( R.layout.about_dialog, null );
        this.appNameView = ( TextView ) this.root.findViewById( R.id.about_dialog_app_name );
        this.appNameView.setText( this.context.getApplicationInfo().loadLabel( this.context.getPackageManager() ) );
        this.iconView = ( ImageView ) root.findViewById( R.id.about_dialog_app_icon );
        this.versionView = ( TextView ) this.root.findViewById( R.id.about_dialog_version );

        // If the package lookup fails, the error is logged and the version text and icon are left
        // unset. The buttons and view are still wired below, so the dialog can be shown either
        // way.
        try {
            final PackageInfo info;
            info = this.context.getPackageManager().getPackageInfo( this.context.getPackageName(),
                0 );
            this.versionView.setText( this.context.getString( R.string.app_version ) + info.versionName );
            this.iconView.setImageDrawable( this.context.getPackageManager().getApplicationIcon(
                this.context.getPackageName() ) );
        } catch ( PackageManager.NameNotFoundException e ) {
            Logger.error( this, ExceptionFormatter.format( e ) );
        }

        // The feedback and rate buttons live inside the custom view, so they get plain View
        // listeners. Share and Dismiss below are dialog buttons and take DialogInterface
        // listeners.
        this.feedbackButton = ( Button ) root.findViewById( R.id.about_dialog_feedback_bt );
        this.feedbackButton.setOnClickListener( new FeedbackClickListener( this ) );

        this.rateButton = ( Button ) this.root.findViewById( R.id.about_dialog_rate_bt );
        this.rateButton.setOnClickListener( new AboutRateClickListener( this ) );

        setButton( this.context.getString( R.string.app_common_share ), new ShareClickListener(
            this ) );
        setButton2( this.context.getString( R.string.app_common_dismiss ),
            new DismissClickListener( this ) );

        setView( this.root );
    }

    @Override
    public final void release() {
        appNameView = null;
        versionView = null;

        // The null check makes a second release() skip the view tree. The remaining assignments
        // are harmless to repeat.
        if ( root != null ) {
            root.removeAllViews();
            root = null;
        }

        this.context = null;
        this.inflater = null;
    }
}
