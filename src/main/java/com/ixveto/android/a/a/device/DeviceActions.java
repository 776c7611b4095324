/*
 * Device actions that BaseActions carries out against an Android Context. Extending Releasable
 * adds release to the set.
 */
package com.ixveto.android.a.a.device;

import android.content.ComponentName;

import com.ixveto.android.lib.core.Releasable;

interface DeviceActions extends Releasable {

	void restartApp(final String packageName);

	void sendEmail(String to, String subject, String text);

	boolean stopService(ComponentName component);

	String getWallpaperPackage();

	void launchApp(String packageName);

	void shareText(String dialogTitle, String messageTitle, String messageText);

	String getHomePackage();

	void openMarket(String marketScheme);

	void openAppsPage(String anchorIdentifier);

}
