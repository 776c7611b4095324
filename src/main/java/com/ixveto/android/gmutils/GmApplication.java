package com.ixveto.android.gmutils;

import android.content.Context;

import com.ixveto.android.about.BaseBilling;
import com.ixveto.android.about.BillingHub;
import com.ixveto.android.about.FeatureHost;
import com.ixveto.android.license.ui.BaseApplication;

public class GmApplication extends BaseApplication {



	@Override
	protected final BaseBilling createBilling(Context context,FeatureHost caller) {
		return new CoreProvider(context,caller);
	}


	@Override
	protected final FeatureHost createLicenseManager() {
		return new UMengProvider(this);
	}
	
	@Override
	protected final BillingHub createLicense(){
		return new IabServiceProvider(this);
	}
	@Override
	public void onCreate() {
		super.onCreate();
	}
	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}
}
