/*
 * Keeps a per-package counter in a private SharedPreferences file keyed by package name.
 * countShown and isShown read it, and a package never marked counts as zero.
 */
package com.ixveto.android.a.a.device;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Records how many times the getting-started page was shown for a package.
 */
public final class VersionPrefs {

	private static final String PREFS_NAME = "VersionPrefs";

	private VersionPrefs() {
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static boolean isShown(Context context, String packageName) {
		return countShown(context, packageName) > 0;
	}

	public static int countShown(Context context, String packageName) {
		return prefs(context).getInt(packageName, 0);
	}

	public static void markShown(Context context, String packageName) {
		// Reads the current count, adds one and stores it. commit writes synchronously before
		// returning.
		prefs(context).edit().putInt(packageName, countShown(context, packageName) + 1).commit();
	}
}
