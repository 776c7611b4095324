package com.ixveto.android.license.ui;

import android.app.Application;
import android.content.Context;

import com.ixveto.android.about.AdHost;
import com.ixveto.android.about.BillingHub;
import com.ixveto.android.about.TrackerHost;

public abstract class BaseApplication extends Application {

	private TrackerHost tracker = null;

	private AdHost adHost = null;

	private BillingHub license = null;

	protected abstract TrackerHost createTracker();

	protected abstract AdHost createAdHost(Context context, TrackerHost tracker);

	protected abstract BillingHub createLicense();

	@Override
	public void onCreate() {
		super.onCreate();

		// The order matters: the ad host is built with the tracker, so the tracker must exist
		// first. All three getters return null before onCreate().
		this.tracker = createTracker();
		this.adHost = createAdHost(this, this.tracker);
		this.license = createLicense();
	}

	public final TrackerHost getTracker() {
		return this.tracker;
	}

	public final AdHost getAdHost() {
		return this.adHost;
	}

	public final BillingHub getLicense() {
		return this.license;
	}
}
