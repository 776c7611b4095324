/*
 * Receives billing callbacks for one GooglePlayPlugin and turns them into its license state: 0
 * when the product matching productSku is purchased or its purchase request succeeds, 1 when it is
 * in another purchase state or a request fails.
 */
package com.ixveto.android.about;

import android.os.Handler;
import android.text.TextUtils;

import com.ixveto.android.lib.core.Codec;
import com.ixveto.android.lib.billing.BillingObserverBase;
import com.ixveto.android.lib.billing.PurchaseInfo;
import com.ixveto.android.lib.billing.PurchaseState;
import com.ixveto.android.lib.billing.ResponseCode;

final class BillingObserver extends BillingObserverBase {

	final GooglePlayPlugin owner;

	public BillingObserver(GooglePlayPlugin billingInApp, Handler handler) {
		super(handler);
		this.owner = billingInApp;
	}

	@Override
	public final void onPurchaseStateChange(PurchaseState purchaseState, String itemId) {
		// Events for other item ids leave the license state unchanged.
		if (TextUtils.equals(Codec.decode(GooglePlayPlugin.productSku), itemId)) {
			if (purchaseState == PurchaseState.PURCHASED) {
				this.owner.setLicenseState(0);
			} else {
				this.owner.setLicenseState(1);
			}
		}
	}

	@Override
	public final void onRequestPurchaseResponse(PurchaseInfo purchaseInfo, ResponseCode responseCode) {
		// A failed response sets state 1 without checking the product id, while a successful
		// response for a different product changes nothing.
		if (responseCode == ResponseCode.RESULT_OK) {
			if (TextUtils.equals(Codec.decode(GooglePlayPlugin.productSku), purchaseInfo.productId)) {
				this.owner.setLicenseState(0);
			}
			return;
		} else {
			this.owner.setLicenseState(1);
			return;
		}
	}

}
