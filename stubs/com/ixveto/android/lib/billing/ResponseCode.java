/*
 * Stand-in for Google Play in-app billing: the market's answer to a request.
 */
package com.ixveto.android.lib.billing;

public enum ResponseCode {
	RESULT_OK, RESULT_BILLING_UNAVAILABLE
}
