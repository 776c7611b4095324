/*
 * AdWhirl-backed ad view provider that builds an AdWhirlLayout and maps certain app ids to key
 * strings.
 */
package com.ixveto.android.about;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.adwhirl.AdWhirlLayout;

public final class AdWhirlViewProvider extends AdViewProviderBase implements
		AdWhirlLayout.AdWhirlInterface {

	public AdWhirlViewProvider(AdHost host) {
		super(host);
	}

	@Override
	public final void adWhirlGeneric() {
	}

	@Override
	public final View createAdView(Activity activity, Handler handler) {
		// The layout gets the activity, the product key from AdWhirlKeys and the caller's handler.
		return new AdWhirlLayout(activity, AdWhirlKeys.getProductKey(), handler);
	}

	public static String getAdKey(int appId) {
		// Only ids 1 and 6 have mappings; for example, id 6 returns the alternate product key, and
		// any other id reaches the null return.
		switch (appId) {
		case 1:
			return ProductIds.getProductName();
		case 6:
			return ProductKeysAlt.getAltProductKey();
		default:
			break;
		}
		return null;
	}
}
