/*
 * Stand-in for Google Play in-app billing: hands the market's answers to the registered observer.
 * Nothing in the app reports a purchase paid; only a test's own call to purchaseStateChanged does.
 */
package com.ixveto.android.lib.billing;

public final class BillingManager {

	private static BillingObserverBase observer = null;

	private BillingManager() {
	}

	public static synchronized void register(BillingObserverBase billingObserver) {
		observer = billingObserver;
	}

	static synchronized void requestPurchaseResponse(PurchaseInfo purchaseInfo, ResponseCode responseCode) {
		if (observer != null) {
			observer.postRequestPurchaseResponse(purchaseInfo, responseCode);
		}
	}

	public static synchronized void purchaseStateChanged(PurchaseState purchaseState, String productId) {
		if (observer != null) {
			observer.postPurchaseStateChange(purchaseState, productId);
		}
	}
}
