/*
 * Adds upgrade and resume hooks to a LicenseChecker.
 */
package com.ixveto.android.about;

public interface UpgradableLicenseChecker extends LicenseChecker {

	void upgrade();

	void onResume();

}
