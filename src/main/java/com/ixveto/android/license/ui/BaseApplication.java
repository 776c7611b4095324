package com.ixveto.android.license.ui;

import android.app.Application;
import android.content.Context;

import com.ixveto.android.about.BaseBilling;
import com.ixveto.android.about.BillingHub;
import com.ixveto.android.about.TrackerHost;

public abstract class BaseApplication extends Application {

	private TrackerHost tracker = null;

	private BaseBilling billing = null;

	private BillingHub license = null;

	protected abstract TrackerHost createTracker();

	protected abstract BaseBilling createBilling(Context context, TrackerHost tracker);

	protected abstract BillingHub createLicense();

	@Override
	public void onCreate() {
		super.onCreate();

		this.tracker = createTracker();
		this.billing = createBilling(this, this.tracker);
		this.license = createLicense();
	}

	public final TrackerHost getTracker() {
		return this.tracker;
	}

	public final BaseBilling getBilling() {
		return this.billing;
	}

	public final BillingHub getLicense() {
		return this.license;
	}
}
