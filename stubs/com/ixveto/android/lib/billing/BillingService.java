/*
 * Stand-in for Google Play in-app billing (the market's billing service), which cannot run here.
 * No market answers: every purchase request comes back unpaid (billing unavailable).
 */
package com.ixveto.android.lib.billing;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class BillingService extends Service {

	private Context context = null;

	public final void setContext(Context context) {
		this.context = context;
	}

	public final boolean requestPurchase(String productId, String developerPayload) {
		BillingManager.requestPurchaseResponse(new PurchaseInfo(productId), ResponseCode.RESULT_BILLING_UNAVAILABLE);
		return false;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
