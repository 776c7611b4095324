package com.ixveto.android.license.ui;

import android.app.Activity;

import com.ixveto.android.about.BillingHub;

public final class AdsInitializer {

	private AdsInitializer() {
	}

	/**
	 * Announce the licence state (0 licensed, 1 not), so the listeners show or remove the ad.
	 */
	public static void initialize(Activity activity) {
		BillingHub license = ((BaseApplication) activity.getApplication()).getLicense();
		license.onLicenseEvent(license.isLicensed() ? 0 : 1, 0, 0, null);
	}
}
