/*
 * Dispatches messages for the main activity by their what code. Code 1 unbinds the widget service
 * and initializes ads, 2 shows the getting-started screen, 3 clears the ad area, and 4 puts a new
 * ad view in it. The two ad cases act only when the activity's license status is inapp, and case 4
 * also requires the activity to be unlicensed.
 */
package com.ixveto.android.taskkiller.widget;

import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixveto.android.lib.core.MessageHandler;
import com.ixveto.android.about.LicenseType;
import com.ixveto.android.license.ui.AdsInitializer;

final class ActivityHandler extends MessageHandler {
	final MainActivity activity;

	ActivityHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(android.os.Message msg) {
		switch (msg.what) {
			case 2: {
				// arg1 of the message is passed through unchanged to the getting-started screen.
				MainActivity.showGettingStarted(activity, msg.arg1);
				break;
			}
			case 3: {
				LicenseType inappType = activity.getLicenseStatus();
				if (inappType == LicenseType.inapp) {
					RelativeLayout layout = (RelativeLayout) activity.findViewById(R.id.adLayout);
					layout.removeAllViews();
				}
				break;
			}
			case 4: {
				if (!activity.isLicensed()) {
					LicenseType inappType = activity.getLicenseStatus();
					if (inappType == LicenseType.inapp) {
						View adView = activity.getAdViewProvider().createAdView(activity, activity.handler);
						// The layout is replaced only when the provider returns a view; a null
						// view leaves whatever is already in the ad layout untouched.
						if (adView != null) {
							RelativeLayout layout = (RelativeLayout) activity.findViewById(R.id.adLayout);
							RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
									RelativeLayout.LayoutParams.MATCH_PARENT,
									RelativeLayout.LayoutParams.WRAP_CONTENT);

							layout.removeAllViews();
							layout.addView(adView, params);
						}
					}
				}

				break;
			}
			case 1: {
				activity.unbindWidgetService();
				AdsInitializer.initialize(activity);
				break;
			}
			default:
				break;
		}
	}
}
