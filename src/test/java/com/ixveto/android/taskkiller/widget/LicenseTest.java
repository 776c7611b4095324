package com.ixveto.android.taskkiller.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.widget.RelativeLayout;

import com.adwhirl.AdWhirlLayout;
import com.ixveto.android.about.BillingHub;
import com.ixveto.android.about.LicenseType;
import com.ixveto.android.gmutils.IabServiceProvider;
import com.ixveto.android.lib.billing.BillingManager;
import com.ixveto.android.lib.billing.PurchaseState;
import com.ixveto.android.license.ui.BaseApplication;
import com.ixveto.android.license.ui.LicenseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class LicenseTest {

	/**
	 * Google Play's reserved test product ID. Only a purchase of this product licenses the app;
	 * another product does not.
	 */
	private static final String SKU = "android.test.purchased";

	@Test
	public void unlicensedShowsTheAdDonateStaysUnpaidAndOnlyAPaidPurchaseRemovesIt() {
		Host.device(0);
		Host.service();
		MainActivity activity = Host.launch().get();
		RelativeLayout adLayout = (RelativeLayout) activity.findViewById(R.id.adLayout);
		assertEquals(1, adLayout.getChildCount());
		assertTrue(adLayout.getChildAt(0) instanceof AdWhirlLayout);

		// An event with first argument 0 empties the ad layout and one with 1 refills it, so the
		// ad follows every event, not just the first.
		activity.getLicense().onLicenseEvent(0, 0, 0, null);
		Host.idle();
		assertEquals(0, adLayout.getChildCount());
		activity.getLicense().onLicenseEvent(1, 0, 0, null);
		Host.idle();
		assertEquals(1, adLayout.getChildCount());

		// Menu item ids are the option's ordinal plus one: Donate sits at index 2 and has id 3.
		shadowOf(activity).clickMenuItem(MenuOption.Donate.ordinal() + 1);
		// The Donate screen runs, but the billing service answers every request with billing
		// unavailable, so the app stays unlicensed.
		Robolectric.buildActivity(LicenseActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
		Host.idle();
		assertFalse(activity.isLicensed());
		assertEquals(1, adLayout.getChildCount());

		assertFalse("a key that is not the device's", activity.getLicense().hasPlugin("Z210YXNraWxsZXJ3aWRnZXQ="));
		assertFalse(activity.isLicensed());

		BillingManager.purchaseStateChanged(PurchaseState.PURCHASED, SKU);
		Host.idle();
		assertTrue(activity.isLicensed());
		assertEquals(0, adLayout.getChildCount());
		// A fresh menu is built so that onPrepareOptionsMenu sees the licensed state.
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		activity.onPrepareOptionsMenu(menu);
		assertFalse("no Donate once licensed", menu.getItem(MenuOption.Donate.ordinal()).isVisible());
	}

	@Test
	public void aPurchaseOfThisProductLicensesSurvivesARestartAndACancelRevokesIt() {
		BillingHub license = ((BaseApplication) Host.app()).getLicense();
		assertEquals(LicenseType.inapp, license.getLicenseType());
		assertTrue(license.hasActivePlugin());
		assertFalse(license.isLicensed());

		BillingManager.purchaseStateChanged(PurchaseState.PURCHASED, "android.test.other");
		Host.idle();
		assertFalse(license.isLicensed());

		BillingManager.purchaseStateChanged(PurchaseState.PURCHASED, SKU);
		Host.idle();
		assertTrue(license.isLicensed());

		// A new provider stands for a restart and must read back the licensed state.
		BillingHub restarted = new IabServiceProvider(Host.app());
		assertTrue(restarted.isLicensed());

		// BillingManager passes a change only to the observer registered last, so the cancel
		// reaches the newer provider.
		BillingManager.purchaseStateChanged(PurchaseState.CANCELED, SKU);
		Host.idle();
		assertFalse(restarted.isLicensed());
	}
}
