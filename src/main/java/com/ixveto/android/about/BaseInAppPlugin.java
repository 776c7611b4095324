/*
 * Base for in-app purchase license checkers: it reports the inapp license type, counts as licensed
 * unless a subclass overrides isLicensed, and restores any stored license while it is being built.
 */
package com.ixveto.android.about;

public abstract class BaseInAppPlugin extends BaseLicenseChecker implements UpgradableLicenseChecker {

	protected boolean completed;
	
	public BaseInAppPlugin(BillingHub host) {
		super(host);
		this.completed = false;
		this.restoreLicense();
	}

	@Override
	public final LicenseType getLicenseType() {
		return LicenseType.inapp;
	}

	@Override
	public boolean isLicensed() {
		return true;
	}

	@Override
	protected final synchronized void dispatchLicenseState(int event, int state, int channel, Object data) {
		this.completed = true;
		super.dispatchLicenseState(event, state, channel, data);
	}
}
