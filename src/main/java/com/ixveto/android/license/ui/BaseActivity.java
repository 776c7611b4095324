package com.ixveto.android.license.ui;

import android.app.Activity;
import android.os.Bundle;

import com.ixveto.android.about.AdViewProvider;
import com.ixveto.android.about.BillingHub;
import com.ixveto.android.about.LicenseEventListener;
import com.ixveto.android.about.LicenseType;
import com.ixveto.android.lib.core.Releasable;

public class BaseActivity extends Activity implements Releasable {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate(), so subclasses can request window features before any
		// content exists.
		configureWindow();
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, not only the first.
		onLicenseReady();
	}

	/**
	 * Window features, set before the content.
	 */
	protected void configureWindow() {
	}

	protected void onLicenseLoaded() {
	}

	protected void onLicenseReady() {
	}

	/**
	 * Requires the application to be a BaseApplication; any other class fails the cast.
	 */
	public final BillingHub getLicense() {
		return ((BaseApplication) getApplication()).getLicense();
	}

	public final boolean isLicensed() {
		return getLicense().isLicensed();
	}

	public final LicenseType getLicenseStatus() {
		return getLicense().getLicenseType();
	}

	public final AdViewProvider getAdViewProvider() {
		// Asks for a new provider on every call, and the base AdHost gives null.
		return ((BaseApplication) getApplication()).getAdHost().getProviderFor(this);
	}

	public final void attachActivity(Activity activity) {
		getLicense().setActivity(activity);
	}

	public final void addListener(LicenseEventListener listener) {
		getLicense().addListener(listener);
	}

	public final void removeListener(LicenseEventListener listener) {
		getLicense().removeListener(listener);
	}

	public final void detachActivity() {
		getLicense().clearActivity();
	}

	@Override
	public void release() {
		finish();
	}
}
