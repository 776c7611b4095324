/*
 * License kinds reported by BillingHub.getLicenseType, which folds inappvc into inapp.
 */
package com.ixveto.android.about;

public enum LicenseType {

	none,
	general,
	inapp,
	inappvc,
	
}
