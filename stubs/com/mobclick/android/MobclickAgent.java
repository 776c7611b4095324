/*
 * Stand-in for the UMeng analytics agent: it sends nothing, it only logs each call.
 */
package com.mobclick.android;

import android.content.Context;
import android.util.Log;

public final class MobclickAgent {

	private static final String TAG = "MobclickAgent";

	private MobclickAgent() {
	}

	public static void onPause(Context context) {
		Log.d(TAG, "onPause");
	}

	public static void onResume(Context context) {
		Log.d(TAG, "onResume");
	}

	public static void onError(Context context) {
		Log.d(TAG, "onError");
	}

	public static void updateOnlineConfig(Context context) {
		Log.d(TAG, "updateOnlineConfig");
	}

	public static void onEvent(Context context, String eventId) {
		Log.d(TAG, "onEvent " + eventId);
	}

	public static void onEvent(Context context, String eventId, String label) {
		Log.d(TAG, "onEvent " + eventId + " " + label);
	}

	public static void setUpdateOnlyWifi(boolean updateOnlyWifi) {
		Log.d(TAG, "setUpdateOnlyWifi " + updateOnlyWifi);
	}

	public static void update(Context context) {
		Log.d(TAG, "update");
	}
}
