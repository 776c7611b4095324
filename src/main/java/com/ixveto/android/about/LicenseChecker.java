/*
 * Licensing contract: activation by key, licence type, channel and trial queries, and state reset.
 */
package com.ixveto.android.about;

import com.ixveto.android.lib.core.Releasable;

public interface LicenseChecker extends Releasable {

	boolean activate(String key);

	LicenseType getLicenseType();

	boolean isLicensed();

	boolean isValidated();

	PurchaseChannel getLicenseMode();

	boolean isTrial();

	void reset();

}
