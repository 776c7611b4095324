/*
 * Static helpers keeping strings in default SharedPreferences, with both the entry name and the
 * value encrypted under a storage key. The storage key is the telephony device id, or the decoded
 * default key when none is available. Booleans are kept as "1" or "0" and read back through
 * getIntSetting. Failures are logged, and reads then fall back to a default.
 */
package com.ixveto.android.about;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.ixveto.android.lib.core.Codec;
import com.ixveto.android.lib.core.Crypto;
import com.ixveto.android.lib.core.ExceptionFormatter;
import com.ixveto.android.lib.core.Keys;
import com.ixveto.android.lib.core.Logger;

public final class PrefStore {

	private PrefStore() {
		// no default constructor
	}

	public static final void putEncryptedString(Context context, String key,
			String value) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
				.edit();
		try {
			// Names are encrypted too, so readers must encrypt the key the same way, as
			// getEncryptedString does.
			String storageKey = getStorageKey(context);
			editor.putString(Crypto.encrypt(storageKey, key), Crypto
					.encrypt(storageKey, value));
		} catch (Exception e) {
			Logger.error(PrefStore.class, ExceptionFormatter.format(e));
		}
		// Runs even after an encryption failure, then committing without the new entry.
		editor.commit();
	}

	public static final void putBoolean(Context context, String key,
			boolean value) {
		putEncryptedString(context, key, Integer.valueOf(value ? 1 : 0)
				.toString());
	}

	public static final boolean isEnabled(Context context, String key) {
		int value = getIntSetting(context, key);
		// Missing data reads -1 and a stored 0 reads 0, so only a positive value counts as
		// enabled.
		return value >= 0 && value > 0;
	}

	private static final int getIntSetting(Context context, String key) {
		String value = getEncryptedString(context, key, null);
		if (!TextUtils.isEmpty(value)) {
			try {
				return Integer.parseInt(value);
			} catch (Exception e) {
				Logger.error(PrefStore.class, ExceptionFormatter.format(e));
			}
		}
		// Returned for a missing, empty or non-integer value.
		return -1;
	}

	private static final String getStorageKey(Context context) {
		String deviceId = getDeviceId(context);
		// An unavailable device id, for example on a device without telephony, falls back to the
		// decoded default key.
		return TextUtils.isEmpty(deviceId) ? Codec
				.decode(Keys.defaultKey) : deviceId;
	}

	public static final String getDeviceId(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			if (tm != null) {
				// Without phone-state permission this can throw a SecurityException, which is
				// logged, and null is returned.
				return tm.getDeviceId();
			}
		} catch (Exception e) {
			Logger.error(PrefStore.class, ExceptionFormatter.format(e));
		}
		return null;
	}

	public static final String getEncryptedString(Context context, String key,
			String defaultValue) {
		try {
			String storageKey = getStorageKey(context);
			String prefsKey = Crypto.encrypt(storageKey, key);
			String encodedText = PreferenceManager.getDefaultSharedPreferences(
					context).getString(prefsKey, "");
			// An absent entry reads as "" and yields defaultValue.
			if (!TextUtils.isEmpty(encodedText)) {
				return Crypto.decrypt(storageKey,
						encodedText);
			}
		} catch (Exception e) {
			Logger.error(PrefStore.class, ExceptionFormatter.format(e));
		}
		return defaultValue;
	}

}
