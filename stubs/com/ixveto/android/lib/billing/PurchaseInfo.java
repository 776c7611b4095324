/*
 * Stand-in for Google Play in-app billing: the product a purchase request was for.
 */
package com.ixveto.android.lib.billing;

public final class PurchaseInfo {

	public final String productId;

	public PurchaseInfo(String productId) {
		this.productId = productId;
	}
}
