package com.ixveto.android.gmtaskillerwidget;

import com.ixveto.android.lib.billing.BillingService;

/**
 * The app's in-app billing service.
 */
public final class GmUserIABService extends BillingService {
}
