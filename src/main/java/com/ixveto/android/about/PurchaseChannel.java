/*
 * Lists the purchase channels, along with none and all values.
 */
package com.ixveto.android.about;

public enum PurchaseChannel {

	none,
	all,
	lic_google,
	inapp_google,
	inapp_paypal,
	inapp_alipay,
	inapp_vc,
}
