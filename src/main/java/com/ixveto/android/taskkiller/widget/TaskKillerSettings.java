/*
 * Holds the task killer's options in memory and persists them in a private SharedPreferences file
 * named after the package, with keys obtained by Codec.decode from byte arrays. It owns the shake
 * detector: it registers or unregisters it with shake mode, keeps the sensitivity in it, and
 * debounces its events before passing them to the listener. killTasks walks running app processes
 * and running services, and restarts or stops every package that is neither a favorite nor spared.
 */
package com.ixveto.android.taskkiller.widget;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ixveto.android.lib.core.Cancellable;
import com.ixveto.android.lib.core.Logger;
import com.ixveto.android.lib.core.Releasable;
import com.ixveto.android.a.a.device.DeviceController;
import com.ixveto.android.a.a.device.PackageList;
import com.ixveto.android.a.a.device.VersionPrefs;
import com.ixveto.android.shake.ShakeDetector;
import com.ixveto.android.lib.core.Codec;

import java.util.LinkedList;
import java.util.List;

public final class TaskKillerSettings implements com.ixveto.android.shake.ShakeListener, Releasable {
	/**
	 * Preference keys are kept encoded and decoded on every load and save.
	 */
	private static final byte[] favoritesKey = {82, 109, 70, 50, 98, 51, 74, 112, 100, 71, 86, 81, 89, 87, 78, 114,
			89, 87, 100, 108, 84, 109, 70, 116, 90, 88, 77, 61, 10};
	private static final byte[] shakeKey = {85, 50, 104, 104, 97, 50, 86, 78, 98, 50, 82, 108, 82, 87, 53, 104, 89,
			109, 120, 108, 90, 65, 61, 61, 10};
	private static final byte[] repeatKey = {85, 109, 86, 119, 90, 87, 70, 48, 84, 87, 57, 107, 90, 85, 86, 117, 89,
			87, 74, 115, 90, 87, 81, 61, 10};
	private static final byte[] intervalKey = {85, 109, 86, 119, 90, 87, 70, 48, 84, 87, 57, 107, 90, 85, 108, 117,
			100, 71, 86, 121, 100, 109, 70, 115, 10};
	private static final byte[] thresholdKey = {85, 50, 104, 104, 97, 50, 86, 77, 90, 88, 90, 108, 98, 65, 61, 61,
			10};
	private static final byte[] silentKey = {85, 50, 108, 115, 90, 87, 53, 48, 85, 109, 86, 119, 90, 87, 70, 48, 82,
			87, 53, 104, 89, 109, 120, 108, 90, 65, 61, 61, 10};

	private Context context = null;

	private ShakeDetector shakeDetector = null;
	private List favoritePackages = null;
	private boolean shakeEnabled = false;
	private long lastShakeTime = 0;
	private boolean shakeTriggered = false;
	private ShakeListener listener = null;
	private boolean repeatEnabled = false;
	/**
	 * 30 * 60 * 1000 = 1800000 ms, thirty minutes, the same default loadSettings uses.
	 */
	private long repeatInterval = (30 * 60 * 1000);
	private boolean silentRepeat = false;

	public TaskKillerSettings(Context context) {
		// A null context is only logged, not rejected.
		if (context == null) {
			Logger.error(this, "Illegal Argument");
		}

		this.context = context;

		favoritePackages = new LinkedList();
		shakeDetector = new ShakeDetector(this.context);
		shakeDetector.addListener(this);
	}

	public final void setThreshold(int threshold) {
		// Clamps to 30..300, e.g. 10 becomes 30 and 500 becomes 300; the detector is only touched
		// when the value changes.
		if (threshold < 30) {
			threshold = 30;
		} else if (threshold > 300) {
			threshold = 300;
		}

		int oldThreshold = shakeDetector.getThreshold();
		if (threshold != oldThreshold) {
			shakeDetector.setThreshold(threshold);
		}
	}

	public final void setRepeatInterval(long interval) {
		// Values below 60000 ms (one minute) are ignored and the old interval stays.
		if (interval >= (60 * 1000)) {
			repeatInterval = interval;
		}
	}

	public final void setListener(ShakeListener listener) {
		this.listener = listener;
	}

	public final synchronized void setFavoritePackages(String packageNames) {
		favoritePackages.clear();
		String[] strings = null;
		// "a;b" gives [a, b] and null or empty leaves the list empty, while "a;;b" keeps an empty
		// middle entry.
		if (!TextUtils.isEmpty(packageNames)) {
			strings = packageNames.split(";");
		}

		if (strings != null && strings.length > 0) {
			for (String string : strings) {
				favoritePackages.add(string);
			}
		}
	}

	public final void setShakeModeEnabled(boolean enabled) {
		if (shakeEnabled != enabled) {
			if (enabled) {
				shakeDetector.register();
			} else {
				shakeDetector.unregister();
			}

			// shakeEnabled follows the detector's actual registration, so it stays false if
			// register did not take effect.
			shakeEnabled = shakeDetector.isRegistered();
		}
	}

	/**
	 * Favorites are searched first, then the spared list; a match in either means the package is
	 * skipped.
	 */
	private boolean isPackageListed(String packageName, List sparedPackages) {
		boolean found = false;

		for (String listedName : (List<String>) favoritePackages) {
			if (TextUtils.equals(packageName, listedName)) {
				found = true;
				break;
			}
		}

		if ((!found) && (sparedPackages != null)) {
			for (String listedName : (List<String>) sparedPackages) {
				if (TextUtils.equals(packageName, listedName)) {
					found = true;
					break;
				}
			}
		}

		return found;
	}

	public final boolean killTasks(Cancellable cancellable) {
		boolean result = true;
		DeviceController processInspector = new DeviceController(context);

		List sparedPackages = new LinkedList();
		// Our own package, the home and wallpaper packages and the names from PackageList are
		// skipped in this pass.
		sparedPackages.add(context.getPackageName());
		sparedPackages.add(processInspector.getHomePackage());
		sparedPackages.add(processInspector.getWallpaperPackage());

		List packageNames = PackageList.getPackageNames();
		if (packageNames != null) {
			for (String packageName : (List<String>) packageNames) {
				sparedPackages.add(packageName);
			}
		}

		try {
			// Loop through processes and package name
			ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			List runningApp = activityManager.getRunningAppProcesses();
			for (ActivityManager.RunningAppProcessInfo procInfo : (List<ActivityManager.RunningAppProcessInfo>) runningApp) {
				// Cancellation is checked before each process and each service, and it makes the
				// result false.
				if (cancellable.isCancelled()) {
					result = false;
					break;
				}

				for (String packageName : procInfo.pkgList) {
					if (!isPackageListed(packageName, sparedPackages)) {
						// &= keeps the result false once any restart fails, but every remaining
						// package is still tried.
						result &= processInspector.restartApp(packageName);
					}
				}
			}

			// Loop through services
			activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			// 0x1000 is the largest number of services the query may return.
			List runningServices = activityManager.getRunningServices(0x1000);
			for (ActivityManager.RunningServiceInfo serviceInfo : (List<ActivityManager.RunningServiceInfo>) runningServices) {
				if (cancellable.isCancelled()) {
					result = false;
					break;
				}

				if (!isPackageListed(serviceInfo.service.getPackageName(), sparedPackages)) {
					// Service stops do not affect the result.
					processInspector.stopService(serviceInfo.service);
				}
			}
		} finally {
			// The inspector is released even when an exception escapes either loop.
			processInspector.release();
			sparedPackages.clear();
			sparedPackages = null;
		}

		return result;
	}

	public final void setRepeatModeEnabled(boolean enabled) {
		repeatEnabled = enabled;
	}

	public final boolean isShakeModeEnabled() {
		return shakeEnabled;
	}

	public final int getThreshold() {
		return shakeDetector.getThreshold();
	}

	public final void setSilentRepeatEnabled(boolean enabled) {
		silentRepeat = enabled;
	}

	@Override
	public final void onShake() {
		long curTime = System.currentTimeMillis();
		long timeDiff = curTime - lastShakeTime;

		// The first shake fires the listener and opens a window. Later shakes are ignored until
		// one arrives more than 3000 ms after the fire; that shake only rearms, and the next one
		// fires. E.g. fire at 0, shakes at 1000 and 2500 ignored, 3200 rearms, 3300 fires.
		if (!shakeTriggered) {
			shakeTriggered = true;

			if (listener != null) {
				listener.onShake();
			}

			lastShakeTime = curTime;
		} else {
			if (timeDiff > 3000L) {
				shakeTriggered = false;
			}
		}
	}

	public final boolean isRepeatModeEnabled() {
		return repeatEnabled;
	}

	public final long getRepeatModeInterval() {
		return repeatInterval;
	}

	public final boolean isSilentRepeatEnabled() {
		return silentRepeat;
	}

	public final void loadSettings() {
		SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

		String favorites = prefs.getString(Codec.decode(favoritesKey), "");
		setFavoritePackages(favorites);

		setShakeModeEnabled(prefs.getBoolean(Codec.decode(shakeKey), false));

		// Missing values default to threshold 80, shake off, repeat off, silent repeat on and a
		// 1800000 ms interval.
		int sensitivity = prefs.getInt(Codec.decode(thresholdKey), 80);
		setThreshold(sensitivity);

		repeatEnabled = prefs.getBoolean(Codec.decode(repeatKey), false);
		silentRepeat = prefs.getBoolean(Codec.decode(silentKey), true);
		setRepeatInterval(prefs.getLong(Codec.decode(intervalKey), 1800000L));
	}

	public final void saveSettings() {
		SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = prefs.edit();

		editor.putString(Codec.decode(favoritesKey), getFavoritePackagesList());
		editor.putBoolean(Codec.decode(shakeKey), shakeEnabled);
		// The threshold is read back from the detector, so the stored value is the clamped one.
		editor.putInt(Codec.decode(thresholdKey), shakeDetector.getThreshold());
		editor.putBoolean(Codec.decode(repeatKey), repeatEnabled);
		editor.putLong(Codec.decode(intervalKey), repeatInterval);
		editor.putBoolean(Codec.decode(silentKey), silentRepeat);

		// commit writes synchronously on the calling thread.
		editor.commit();
	}

	public final synchronized String getFavoritePackagesList() {
		// Joins favorites with ";" in list order, the form setFavoritePackages parses: [a, b]
		// gives "a;b", and an empty list gives "".
		StringBuilder sb = new StringBuilder("");

		for (String packageName : (List<String>) favoritePackages) {
			if (sb.length() > 0) {
				sb.append(";");
			}

			sb.append(packageName);
		}

		return sb.toString();
	}

	@Override
	public final void release() {
		// The object must not be used after this, since shakeDetector and context are null.
		shakeDetector.release();
		shakeDetector = null;

		if (favoritePackages != null) {
			favoritePackages.clear();
			favoritePackages = null;
		}

		context = null;
	}
}
