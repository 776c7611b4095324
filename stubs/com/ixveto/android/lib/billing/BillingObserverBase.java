/*
 * Stand-in for Google Play in-app billing: the observer of the market's answers, called on its handler.
 */
package com.ixveto.android.lib.billing;

import android.app.Activity;
import android.os.Handler;

public abstract class BillingObserverBase {

	private final Handler handler;

	private Activity activity = null;

	public BillingObserverBase(Handler handler) {
		this.handler = handler;
	}

	public final void attachActivity(Activity activity) {
		this.activity = activity;
	}

	public final void detachActivity() {
		this.activity = null;
	}

	public abstract void onPurchaseStateChange(PurchaseState purchaseState, String itemId);

	public abstract void onRequestPurchaseResponse(PurchaseInfo purchaseInfo, ResponseCode responseCode);

	final void postPurchaseStateChange(final PurchaseState purchaseState, final String itemId) {
		this.handler.post(new Runnable() {
			@Override
			public void run() {
				onPurchaseStateChange(purchaseState, itemId);
			}
		});
	}

	final void postRequestPurchaseResponse(final PurchaseInfo purchaseInfo, final ResponseCode responseCode) {
		this.handler.post(new Runnable() {
			@Override
			public void run() {
				onRequestPurchaseResponse(purchaseInfo, responseCode);
			}
		});
	}
}
