/*
 * Maps the configured app type to a product id string by decoding one of six byte constants with
 * AdViewProviderBase.decodeString. The checks are independent ifs on one appType value, so at most
 * one assigns. GmAppMgr, GmUtilsLite and GmUtilsPro all share gmCoreId. Any other type returns
 * null.
 */
package com.ixveto.android.about;

import com.ixveto.android.gmutils.AppType;
import com.ixveto.android.lib.core.AppConfig;

public final class ProductIds {

	/**
	 * Encoded id bytes; read only through AdViewProviderBase.decodeString.
	 */
	private static final byte[] gmCoreId = new byte[] { 89, 84, 69, 48, 90, 68,
			82, 108, 90, 87, 73, 119, 90, 84, 99, 121, 77, 71, 69, 51, 10 };

	private static final byte[] gmLogcatId = new byte[] { 89, 84, 69, 48, 90,
			68, 103, 120, 89, 84, 104, 107, 77, 106, 103, 120, 77, 50, 81, 53,
			10 };

	private static final byte[] gmBackupId = new byte[] { 89, 84, 69, 48, 90,
			71, 73, 121, 89, 109, 81, 121, 77, 122, 89, 122, 78, 50, 69, 50, 10 };

	private static final byte[] gmTaskillerWidgetId = new byte[] { 89, 84, 69,
			48, 90, 71, 73, 52, 77, 106, 99, 52, 79, 68, 69, 121, 77, 71, 73,
			121, 10 };

	private static final byte[] dsBenchMarkId = new byte[] { 89, 84, 69, 48,
			90, 84, 103, 121, 89, 84, 90, 104, 79, 68, 85, 120, 77, 109, 73,
			122, 10 };

	private static final byte[] dsApp2SdId = new byte[] { 89, 84, 69, 48, 90,
			87, 73, 119, 89, 50, 85, 50, 78, 84, 82, 105, 89, 122, 89, 119, 10 };

	/**
	 * For example, appType GmBackup matches only the fifth check and returns the decoding of
	 * gmBackupId.
	 */
	public static final String getProductName() {
		String productName = null;

		if (AppConfig.appType == AppType.GmAppMgr) {
			productName = AdViewProviderBase.decodeString(gmCoreId);
		}

		if (AppConfig.appType == AppType.GmUtilsLite) {
			productName = AdViewProviderBase.decodeString(gmCoreId);
		}

		if (AppConfig.appType == AppType.GmLogcat) {
			productName = AdViewProviderBase.decodeString(gmLogcatId);
		}

		if (AppConfig.appType == AppType.GmUtilsPro) {
			productName = AdViewProviderBase.decodeString(gmCoreId);
		}

		if (AppConfig.appType == AppType.GmBackup) {
			productName = AdViewProviderBase.decodeString(gmBackupId);
		}

		if (AppConfig.appType == AppType.GmTaskillerWidget) {
			productName = AdViewProviderBase.decodeString(gmTaskillerWidgetId);
		}

		if (AppConfig.appType == AppType.DsBenchMark) {
			productName = AdViewProviderBase.decodeString(dsBenchMarkId);
		}

		if (AppConfig.appType == AppType.DsApp2SD) {
			productName = AdViewProviderBase.decodeString(dsApp2SdId);
		}

		return productName;
	}
}
