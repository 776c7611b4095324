/*
 * Performs device actions for a DeviceController, reading the owner's context field on each call.
 * Most actions build an Intent and then start an activity or stop a service from that context.
 * getHomePackage and getWallpaperPackage return package names, and release frees nothing. Store
 * links depend on AppConfig.market, and any value other than Amazon takes the Google branch.
 */
package com.ixveto.android.a.a.device;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.ixveto.android.lib.core.AppConfig;
import com.ixveto.android.lib.core.MarketType;

class BaseActions implements DeviceActions {

	final DeviceController owner;

	BaseActions(DeviceController owner) {
		this.owner = owner;
	}

	@Override
	public void restartApp(String packageName) {
		ActivityManager activityManager = (ActivityManager) this.owner.context
				.getSystemService(Context.ACTIVITY_SERVICE);

		activityManager.restartPackage(packageName);
	}

	@Override
	public final void release() {

	}

	@Override
	public final void shareText(String dialogTitle, String messageTitle,
			String messageText) {
		// 分享文本
		Intent textIntent = new Intent(android.content.Intent.ACTION_SEND);

		textIntent.setType("text/plain");

		textIntent.addCategory(Intent.CATEGORY_DEFAULT);

		// Each extra is added only when its value is non-null, so a null argument leaves that
		// field unset.
		if (dialogTitle != null) {
			textIntent.putExtra(Intent.EXTRA_TITLE, dialogTitle);
		}

		if (messageTitle != null) {
			textIntent.putExtra(Intent.EXTRA_SUBJECT, messageTitle);
		}

		if (messageText != null) {
			textIntent.putExtra(Intent.EXTRA_TEXT, messageText);
		}

		// The chooser also takes dialogTitle as its title, and the user picks the receiving app
		// each time instead of a default.
		this.owner.context.startActivity(Intent
				.createChooser(textIntent, dialogTitle));
	}

	@Override
	public final void sendEmail(String to, String subject, String text) {
		// The recipient goes into the mailto URI rather than into an extra, so only handlers that
		// accept mailto can receive ACTION_SENDTO.
		Uri uri = Uri.parse("mailto:" + to);

		Intent intent = new Intent(Intent.ACTION_SENDTO, uri);

		if (subject != null) {
			intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		}

		if (text != null) {
			intent.putExtra(Intent.EXTRA_TEXT, text);
		}

		this.owner.context.startActivity(intent);
	}

	@Override
	public final boolean stopService(ComponentName component) {
		// An Intent that carries only the component addresses the service explicitly. The result
		// is whatever Context.stopService reports.
		Intent intent = new Intent().setComponent(component);

		return this.owner.context.stopService(intent);
	}

	@Override
	public final void launchApp(String packageName) {
		Intent launchIntent = this.owner.context.getPackageManager()
				.getLaunchIntentForPackage(packageName);

		// REORDER_TO_FRONT brings an existing instance of the launch activity forward instead of
		// stacking a new one. setFlags also replaces any flags the launch intent already carried.
		launchIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

		this.owner.context.startActivity(launchIntent);
	}

	@Override
	public final String getHomePackage() {
		String packageName = null;

		if (this.owner.context != null) {
			PackageManager packageManager = this.owner.context
					.getPackageManager();

			// Resolving MAIN with the HOME and DEFAULT categories gives the activity the system
			// would open as home. packageName stays null when context is null or nothing resolves.
			Intent homeIntent = new Intent(Intent.ACTION_MAIN);
			homeIntent.addCategory(Intent.CATEGORY_HOME);
			homeIntent.addCategory(Intent.CATEGORY_DEFAULT);

			ComponentName componentName = homeIntent
					.resolveActivity(packageManager);

			if (componentName != null) {
				packageName = componentName.getPackageName();
			}
		}

		return packageName;
	}

	/**
	 * Get wallpaper package result
	 * 
	 * @return null if no wallpaper or information is unknown
	 */
	@Override
	public String getWallpaperPackage() {
		return null;
	}

	@Override
	public final void openMarket(final String marketScheme) {

		Uri uri = null;

		// The argument is the package id in both store links: the Amazon form puts it in the p
		// query value, and the Google form puts it after id=.
		if (AppConfig.market == MarketType.Amazon) {
			String marketStringAmazon = String.format(
					"http://www.amazon.com/gp/mas/dl/android?p=%1$s",
					marketScheme);

			uri = Uri.parse(marketStringAmazon);

		} else { // Google Market
			String marketStringGoogle = "market://details?id=" + marketScheme;

			uri = Uri.parse(marketStringGoogle);
		}

		Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
		this.owner.context.startActivity(marketIntent);
	}

	@Override
	public final void openAppsPage(final String anchorIdentifier) {

		if (AppConfig.market == MarketType.Amazon) {

			String amazonPageString = String
					.format("http://www.amazon.com/gp/mas/dl/android?p=%1$s&showAll=1",
							anchorIdentifier);

			Uri amazonPageUri = Uri.parse(amazonPageString);
			Intent pageIntent = new Intent(Intent.ACTION_VIEW, amazonPageUri);

			this.owner.context.startActivity(pageIntent);
		} else { // Google Play

			// Outside Amazon the argument is unused, and a Chinese or English help page is opened
			// according to DeviceController.isChineseLocale.
			String gmAppsUrl = DeviceController
					.isChineseLocale(this.owner.context) ? "http://www.vendor.example/android/help/common/chs/gmapps.htm"
					: "http://www.vendor.example/android/help/common/eng/gmapps.htm";

			Uri gmAppsUri = Uri.parse(gmAppsUrl);

			Intent gmAppsIntent = new Intent(Intent.ACTION_VIEW, gmAppsUri);

			this.owner.context.startActivity(gmAppsIntent);
		}
	}
}
