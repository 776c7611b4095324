/*
 * Tracks whether the app is licensed and keeps that state in preferences, tied to a device id.
 * activate decrypts a key in two layers; if the result matches a device id, it dispatches status
 * 0. That notifies the host's listeners and saves a flag plus an encrypted device id through
 * PrefStore. restoreLicense starts unverified and reads the flag and value back through PrefStore.
 * It then tries four key pairs stored as plain default preferences. A pair that checks out there
 * is rewritten in PrefStore form. The host is held weakly, and most steps reach it through
 * getHost.
 */
package com.ixveto.android.about;

import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.ixveto.android.lib.core.Codec;
import com.ixveto.android.lib.core.Crypto;
import com.ixveto.android.lib.core.Keys;

import java.lang.ref.WeakReference;

public class BaseLicenseChecker implements LicenseChecker {

	/**
	 * Encoded key bytes, turned into strings only through Codec.decode at use; primaryKeyAlias
	 * refers to this same array.
	 */
	protected static final byte[] primaryKey = new byte[] { 89, 50, 57, 116,
			76, 110, 78, 108, 89, 88, 78, 116, 97, 87, 53, 107, 76, 109, 70,
			117, 90, 72, 74, 118, 97, 87, 81, 117, 90, 50, 49, 49, 100, 71,
			108, 115, 99, 119, 61, 61, 10 };

	/**
	 * Flag keys name the stored boolean and value keys the stored device id; they pair in order:
	 * enabled, first, second, third.
	 */
	private static final byte[] enabledFlagKey = new byte[] { 85, 70, 74, 70,
			82, 107, 116, 70, 87, 86, 57, 74, 84, 107, 108, 85, 10 };

	private static final byte[] enabledValueKey = new byte[] { 85, 70, 74, 70,
			82, 107, 116, 70, 87, 86, 57, 77, 83, 119, 61, 61, 10 };

	private static final byte[] firstFlagKey = new byte[] { 85, 70, 74, 70, 82,
			107, 116, 70, 87, 86, 57, 74, 84, 107, 108, 85, 86, 107, 77, 61, 10 };

	private static final byte[] secondFlagKey = new byte[] { 85, 70, 74, 70,
			82, 107, 116, 70, 87, 86, 57, 74, 84, 107, 108, 85, 86, 69, 111, 61,
			10 };

	private static final byte[] thirdFlagKey = new byte[] { 85, 70, 74, 70, 82,
			107, 116, 70, 87, 86, 57, 74, 84, 107, 108, 85, 86, 49, 65, 61, 10 };

	private static final byte[] firstValueKey = new byte[] { 85, 70, 74, 70,
			82, 107, 116, 70, 87, 86, 57, 77, 83, 49, 90, 68, 10 };

	private static final byte[] secondValueKey = new byte[] { 85, 70, 74, 70,
			82, 107, 116, 70, 87, 86, 57, 77, 83, 49, 82, 75, 10 };

	private static final byte[] thirdValueKey = new byte[] { 85, 70, 74, 70,
			82, 107, 116, 70, 87, 86, 57, 77, 83, 49, 100, 81, 10 };

	private static final byte[] primaryKeyAlias = primaryKey;

	/**
	 * Weak, so this checker does not keep the BillingHub alive; release clears and nulls it, after
	 * which no host-reaching method may be called.
	 */
	private WeakReference hostRef = null;

	/**
	 * Holds Keys.validMark once a stored or activated device id has matched, otherwise null.
	 */
	private byte[] storedLicense = null;

	/**
	 * Set only by dispatchLicenseState and the restore paths; isLicensed below ignores it.
	 */
	protected boolean licensed = false;

	public BaseLicenseChecker(BillingHub host) {
		hostRef = new WeakReference(host);
	}

	private void storeVerified(boolean value) {
		storedLicense = value ? Keys.validMark : null;
	}

	/**
	 * Reads one pair from default preferences under the decoded names as they are, not PrefStore's
	 * encrypted names. If the flag is set and the value decrypts with the default key to the
	 * host's device id, it marks the state verified. It then rewrites the pair through
	 * saveToPrefs. Any exception, including a missing host, is swallowed.
	 */
	private void restoreFromPrefs(byte[] enabledFlagKeyAlias,
			byte[] enabledValueKeyAlias) {
		try {

			// Only fills licensed while false, so a true found by an earlier pair is never cleared
			// here.
			if (!licensed) {
				licensed = PreferenceManager
						.getDefaultSharedPreferences(getHost().getContext())
						.getBoolean(Codec.decode(enabledFlagKeyAlias),
								false);
			}

			if (licensed) {
				if (!isValidated()) {
					String encodedUuid = PreferenceManager
							.getDefaultSharedPreferences(getHost().getContext())
							.getString(Codec.decode(enabledValueKeyAlias), "");
					if (!TextUtils.isEmpty(encodedUuid)) {
						String deviceId = Crypto.decrypt(Codec.decode(Keys.defaultKey), encodedUuid);
						if (TextUtils.equals(deviceId, getHost().getDeviceId())) {
							storeVerified(true);
							saveToPrefs(enabledFlagKeyAlias,
									enabledValueKeyAlias);
						}
					}
				}
			}

		} catch (Exception e) {

		}
	}

	/**
	 * Undoes two layers: first with the decoded default key, then with the package name; any
	 * failure leaves null, which activate treats as invalid.
	 */
	private String deriveCode(String coded) {
		String me = null;
		try {
			me = Crypto.decrypt(Codec.decode(Keys.defaultKey), coded);
			me = Crypto.decrypt(
					getHost().getContext().getPackageName(), me);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return me;
	}

	/**
	 * The flag is written as "1" or "0". The value is written only when licensed. It is the device
	 * id encrypted with the package name if validated, else an empty string. PrefStore then
	 * encrypts both again.
	 */
	private void saveToPrefs(byte[] enabledFlagKeyAlias,
			byte[] enabledValueKeyAlias) {

		PrefStore.putBoolean(getHost().getContext(),
				Codec.decode(enabledFlagKeyAlias), licensed);

		if (licensed) {
			try {
				String value = "";
				if (isValidated()) {
					value = Crypto.encrypt(getHost().getContext()
							.getPackageName(), getHost().getDeviceId());
				}
				PrefStore.putEncryptedString(getHost().getContext(),
						Codec.decode(enabledValueKeyAlias), value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	public final void release() {
		reset();
		hostRef.clear();
		hostRef = null;
	}

	protected final void setLicenseState(int status) {
		dispatchLicenseState(status, 0, 0, null);
	}

	/**
	 * Synchronized so status, mark and saved state change together. Status 0 sets licensed, stores
	 * the valid mark, notifies listeners and saves flag "1" with the encrypted device id. Any
	 * other status, for example 3, clears licensed and the mark and saves flag "0", leaving the
	 * value entry untouched.
	 */
	protected synchronized void dispatchLicenseState(int status, int arg1,
			int arg2, Object data) {
		licensed = status == 0;

		// Must precede saveToPrefs, which writes the device id only when isValidated is already
		// true.
		storeVerified(licensed);

		BillingHub host = getHost();
		if (host != null) {
			host.notifyListeners(status, arg1, arg2, data);
		}

		try {
			saveToPrefs(enabledFlagKey, enabledValueKey);
		} catch (Exception e) {

		}

	}

	@Override
	public final boolean activate(String key) {

		boolean valid = false;

		String coded = deriveCode(key);

		// Accepts a match with either the host's device id or the telephony id from PrefStore.
		if (coded != null && (TextUtils.equals(coded, getHost().getDeviceId())
				|| TextUtils.equals(coded, PrefStore.getDeviceId(getHost().getContext())))) {

			licensed = true;
			dispatchLicenseState(0, 0, 0, null);

			valid = true;
		}

		return valid;
	}

	@Override
	public LicenseType getLicenseType() {
		return LicenseType.none;
	}

	/**
	 * Fixed defaults: this base reports unlicensed, no type, no channel and no trial, whatever the
	 * licensed field holds.
	 */
	@Override
	public boolean isLicensed() {
		return false;
	}

	@Override
	public PurchaseChannel getLicenseMode() {
		return PurchaseChannel.none;
	}

	@Override
	public boolean isTrial() {
		return false;
	}

	/**
	 * Empty hook; nothing here calls it.
	 */
	public void initialize() {

	}

	@Override
	public void reset() {

	}

	/**
	 * True only when a mark is stored and its decoding equals the decoded Keys.validMark.
	 */
	@Override
	public final boolean isValidated() {
		return storedLicense != null ? TextUtils.equals(
				Codec
						.decode(storedLicense), Codec.decode(Keys.validMark))
				: false;
	}

	public final BillingHub getHost() {
		return (BillingHub) hostRef.get();
	}

	/**
	 * Clears the mark first, so the state is verified only if a stored value matches the host's
	 * device id during this call.
	 */
	protected final void restoreLicense() {
		try {

			// defaults to false, then to they must go though validations
			storeVerified(false);

			byte[] enabledFlagKeyAlias = enabledFlagKey;
			byte[] enabledValueKeyAlias = enabledValueKey;

			try {

				if (!licensed) {
					// A missing or unreadable flag reads as false through PrefStore.isEnabled.
					licensed = PrefStore.isEnabled(getHost()
							.getContext(), Codec
							.decode(enabledFlagKeyAlias));
				}

				if (licensed) {
					if (!isValidated()) {
						String encodedUuid = PrefStore.getEncryptedString(
								getHost().getContext(), Codec
										.decode(enabledValueKeyAlias), "");
						if (!TextUtils.isEmpty(encodedUuid)) {
							// Values written by saveToPrefs carry the package-name layer, so that
							// layer is removed here.
							String deviceId = Crypto.decrypt(
									getHost().getContext()
											.getPackageName(), encodedUuid);
							if (TextUtils.equals(deviceId, getHost()
									.getDeviceId())) {
								storeVerified(true);
							}
						}
					}
				}

			} catch (Exception e) {

			}
			// Afterwards each plain-preference pair is tried, and any that verifies is migrated
			// into the encrypted store.
			restoreFromPrefs(enabledFlagKey, enabledValueKey);
			restoreFromPrefs(firstFlagKey, firstValueKey);
			restoreFromPrefs(secondFlagKey, secondValueKey);
			restoreFromPrefs(thirdFlagKey, thirdValueKey);
		} catch (Exception e) {

		}
	}

}
