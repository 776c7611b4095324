/*
 * In-app license checker for Google Play billing: it registers a BillingObserver with
 * BillingManager so purchase callbacks set its license state, and sends purchase requests through
 * a BillingService. The service comes from the hub's getService when that is non-null, otherwise a
 * new one is created. onResume attaches the hub's Activity and sets bound, which isTrial reports,
 * and reset detaches it; upgrade attaches first when needed, then requests the product decoded
 * from productSku.
 */
package com.ixveto.android.about;

import android.app.Activity;
import android.os.Handler;

import com.ixveto.android.lib.core.Codec;
import com.ixveto.android.lib.billing.BillingManager;
import com.ixveto.android.lib.billing.BillingService;
import com.ixveto.android.a.a.device.DeviceController;

public final class GooglePlayPlugin extends BaseInAppPlugin {

	private static final byte[] encodedValue1 = {89, 87, 53, 107, 99, 109, 57, 112, 90, 67, 53, 48, 90, 88, 78, 48, 76, 110, 66, 49,
			99, 109, 78, 111, 89, 88, 78, 108, 90, 65, 61, 61, 10};
	private static final byte[] encodedValue2 = {89, 87, 53, 107, 99, 109, 57, 112, 90, 67, 53, 48, 90, 88, 78, 48, 76, 109, 78,
			104, 98, 109, 78, 108, 98, 71, 86, 107, 10};
	private static final byte[] encodedValue3 = {89, 87, 53, 107, 99, 109, 57, 112, 90, 67, 53, 48, 90, 88, 78, 48, 76, 110, 74,
			108, 90, 110, 86, 117, 90, 71, 86, 107, 10};
	private static final byte[] encodedValue4 = {89, 87, 53, 107, 99, 109, 57, 112, 90, 67, 53, 48, 90, 88, 78, 48, 76, 109, 108,
			48, 90, 87, 49, 102, 100, 87, 53, 104, 100, 109, 70, 112, 98, 71, 70, 105, 98, 71, 85, 61, 10};

	private Handler handler = null;
	private BillingObserver billingListener = null;
	private BillingService billingService;
	private boolean bound = false;
	private boolean available = true;

	/**
	 * Shared with BillingObserver, which decodes it the same way to match incoming purchase
	 * events.
	 */
	static final byte[] productSku = GooglePlayPlugin.encodedValue1;
	
	public GooglePlayPlugin(BillingHub host) {
		super(host);
		this.available = true;
		this.handler = null;
		this.billingListener = null;
		this.bound = false;
		
		// Handler() binds to the constructing thread's Looper, so this plugin must be built on a
		// thread that has one, such as the main thread.
		this.handler = new Handler();
		this.billingListener = new BillingObserver(this, this.handler);
		BillingService service = null;
		final BillingHub billingHub = this.getHost();
		if (billingHub != null) {
			service = (BillingService) billingHub.getService();
		}
		this.billingService = (service == null) ? new BillingService() : service;
		this.billingService.setContext(this.getHost().getContext());
		BillingManager.register(this.billingListener);
	}
	
	@Override
	public final boolean isLicensed() {
		// False under a Chinese locale as judged by DeviceController, even when available;
		// otherwise equal to available.
		final boolean checkBill 
			= (this.available && DeviceController.isChineseLocale(this.getHost().getContext())) ?
					false : this.available;
		return checkBill;
	}

	@Override
	public final PurchaseChannel getLicenseMode() {
		return PurchaseChannel.inapp_google;
	}

	@Override
	public final boolean isTrial() {
		// bound is true only while an Activity is attached, which makes BillingHub.clearActivity
		// reset this plugin.
		return this.bound;
	}

	@Override
	public final void onResume() {
		final BillingHub billingHub = this.getHost();
		if (billingHub != null) {
			final Activity activity = billingHub.getActivity(); 
			// With no Activity on the hub, or one already collected, nothing is attached and bound
			// stays false.
			if (activity != null) {
				this.billingListener.attachActivity(activity);
				this.bound = true;
			}
		}
	}

	@Override
	public final void reset() {
		this.billingListener.detachActivity();
		this.bound = false;
	}
	
	@Override
	public final void upgrade() {
		// Tries to attach the hub's Activity first; the purchase request is sent whether or not
		// that succeeded.
		if (!this.isTrial()) {
			this.onResume();
		}
		this.billingService.requestPurchase(Codec.decode(productSku), "");
	}
	
}
