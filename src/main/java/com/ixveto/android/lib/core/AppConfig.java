/*
 * Fixes this build's configuration as compile-time constants. They set the app type, English
 * language and Google market, with UMeng for both tracking and availability.
 */
package com.ixveto.android.lib.core;

import com.ixveto.android.gmutils.AppType;
import com.ixveto.android.gmutils.LanguageType;

public final class AppConfig {

	public static final AppType appType = AppType.GmTaskillerWidget;

	public static final LanguageType languageType = LanguageType.eng;

	public static final MarketType market = MarketType.Google;

	public static final TrackerType trackerType = TrackerType.UMeng;

	public static final AvailabilityType availabilityType = AvailabilityType.UMeng;

	private AppConfig() {
	}
}
