/*
 * Application subclass that chooses the concrete services BaseApplication asks for: UMengProvider
 * for tracking, CoreProvider for ads, and IabServiceProvider for licensing.
 */
package com.ixveto.android.gmutils;

import android.content.Context;

import com.ixveto.android.about.AdHost;
import com.ixveto.android.about.BillingHub;
import com.ixveto.android.about.TrackerHost;
import com.ixveto.android.license.ui.BaseApplication;

public class GmApplication extends BaseApplication {



	@Override
	protected final AdHost createAdHost(Context context,TrackerHost tracker) {
		return new CoreProvider(context,tracker);
	}


	@Override
	protected final TrackerHost createTracker() {
		return new UMengProvider(this);
	}
	
	@Override
	protected final BillingHub createLicense(){
		return new IabServiceProvider(this);
	}
	/**
	 * onCreate and onLowMemory only delegate to BaseApplication.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
	}
	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}
}
