package com.ixveto.android.license.ui;

import android.app.Application;
import android.content.Context;

import com.ixveto.android.about.BaseBilling;
import com.ixveto.android.about.BillingHub;
import com.ixveto.android.about.FeatureHost;

public abstract class BaseApplication extends Application {

	private FeatureHost tracker = null;

	private BaseBilling billing = null;

	private BillingHub license = null;

	protected abstract FeatureHost createLicenseManager();

	protected abstract BaseBilling createBilling(Context context, FeatureHost caller);

	protected abstract BillingHub createLicense();

	@Override
	public void onCreate() {
		super.onCreate();

		this.tracker = createLicenseManager();
		this.billing = createBilling(this, this.tracker);
		this.license = createLicense();
	}

	public final FeatureHost getTracker() {
		return this.tracker;
	}

	public final BaseBilling getBilling() {
		return this.billing;
	}

	public final BillingHub getLicense() {
		return this.license;
	}
}
