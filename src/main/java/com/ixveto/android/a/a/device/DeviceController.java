package com.ixveto.android.a.a.device;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import com.ixveto.android.lib.core.Codec;
import com.ixveto.android.lib.core.ExceptionFormatter;
import com.ixveto.android.lib.core.Logger;
import com.ixveto.android.lib.core.Releasable;

import java.security.MessageDigest;
import java.util.Locale;

/**
 * Picks one DeviceActions subclass by SDK level at construction and forwards to it. Most wrappers
 * log exceptions and return false or null instead of throwing.
 */
public final class DeviceController implements Releasable {

	/** Constants */
	private static final byte[] digestAlgorithm = { 85, 48, 104, 66, 76, 84,
			69, 61, 10 };

	/** Constants */
	private static final byte[] reservedEncodedText = { 85, 49, 66, 73, 76, 85, 48,
			53, 77, 84, 65, 61, 10 };

	public static final byte[] firstEncodedText =
	{ 89, 50, 57, 116, 76, 109, 53, 118, 99, 50, 104, 49, 90, 109, 57,
			49, 76, 109, 70, 117, 90, 72, 74, 118, 97, 87, 81, 117, 99, 51, 85,
			61, 10 };

	/** Constants */
	public static final byte[] secondEncodedText =
	{ 89, 50, 57, 116, 76, 109, 49, 112, 100, 87, 107, 117, 100, 87, 70,
			106, 10 };

	/** Constants */
	public static final byte[] thirdEncodedText =
	{ 89, 50, 57, 116, 76, 109, 49, 118, 97, 50, 86, 108, 100, 71, 86, 114, 76,
			110, 78, 49, 10 };

	public static final byte[] fourthEncodedText = {
	76, 51, 78, 53, 99, 51, 82, 108, 98, 83, 57, 105, 97, 87, 52, 118, 89, 110,
			86, 122, 101, 87, 74, 118, 101, 65, 61, 61, 10 };

	/**
	 * Read once when the class loads.
	 */
	private static final int sdkVersion = Build.VERSION.SDK_INT;

	Context context = null;

	private DeviceActions actions = null;

	private PackageManagerHelper packageHelper = null;

	private ActivityManagerHelper activityHelper = null;

	/**
	 * Matches any language code containing "zh". The lowercasing uses the default locale.
	 */
	public static boolean isChineseLocale(Context context) {
		Locale locale = context.getResources().getConfiguration().locale;

		String language = locale.getLanguage();

		return language.toLowerCase().contains("zh");
	}

	/**
	 * Returns null if the package cannot be found or the lookup fails; it never throws.
	 */
	private Signature[] getSignatures(final String packageName) {
		Signature[] caseSignatures = null;

		try {
			PackageManager packageManager = context.getPackageManager();

			PackageInfo packageInfo = packageManager.getPackageInfo(
					packageName, PackageManager.GET_SIGNATURES);

			caseSignatures = packageInfo.signatures;
		} catch (Exception ex) {
			Logger.warn(this, ExceptionFormatter.format(ex));
		}

		return caseSignatures;
	}

	/**
	 * Returns the Base64 digest of the package's only signature. Returns null when the package has
	 * no signatures or several, or when any step fails.
	 */
	public final String getSignatureHash(String packageName) {
		try {
			// The algorithm name is decoded from digestAlgorithm on every call.
			MessageDigest md = MessageDigest.getInstance(Codec
					.decode(digestAlgorithm));

			Signature[] sigs = getSignatures(packageName);

			// A package with more than one signature gets null rather than a combined hash.
			if (sigs != null && sigs.length == 1) {

				Signature ss = sigs[0];

				md.update(ss.toByteArray());

				byte[] hash = md.digest();

				String result = new String(Base64Codec.encode(hash));

				return result;
			}
		} catch (Exception ex) {
			Logger.warn(this, ExceptionFormatter.format(ex));
		}

		return null;
	}

	/**
	 * Call this only once. A second call dereferences the nulled actions field and throws
	 * NullPointerException.
	 */
	@Override
	public final void release() {
		this.actions.release();
		this.actions = null;

		this.activityHelper.release();
		this.activityHelper = null;

		this.packageHelper.release();
		this.packageHelper = null;

		this.context = null;
	}

	/**
	 * Returns false both when the actions report failure and when an exception is caught.
	 */
	public final boolean stopService(ComponentName component) {
		boolean result = false;

		try {
			result = this.actions.stopService(component);
		} catch (Exception ex) {
			Logger.error(this,
					ExceptionFormatter.format(ex, component.toString()));
		}

		return result;
	}

	/**
	 * True means the request was handed to the actions without an exception, not that any mail was
	 * sent.
	 */
	public final boolean sendEmail(String to, String subject, String text) {
		boolean result = false;

		try {
			this.actions.sendEmail(to, subject, text);

			result = true;
		} catch (Exception ex) {
			Logger.error(this, ExceptionFormatter.format(ex, subject));
		}

		return result;
	}

	/**
	 * This is not wrapped in try, so a failure to start the activity reaches the caller.
	 */
	public final void goHome() {
		Intent homeIntent = new Intent(Intent.ACTION_MAIN);
		homeIntent.addCategory(Intent.CATEGORY_HOME);

		context.startActivity(homeIntent);
	}

	public final boolean restartApp(String packageName) {
		boolean result = false;

		try {
			this.actions.restartApp(packageName);

			result = true;
		} catch (Exception ex) {
			Logger.error(this, ExceptionFormatter.format(ex, packageName));
		}

		return result;
	}

	public final boolean shareText(String dialogTitle,
			final String messageTitle, final String messageText) {
		boolean result = false;

		try {
			this.actions.shareText(dialogTitle, messageTitle, messageText);

			result = true;
		} catch (Exception ex) {
			Logger.error(this, ExceptionFormatter.format(ex, messageTitle));
		}

		return result;
	}

	public final String getHomePackage() {
		String packageName = null;

		try {
			packageName = this.actions.getHomePackage();
		} catch (Exception ex) {
			Logger.error(this, ExceptionFormatter.format(ex));
		}

		return packageName;
	}

	public final boolean launchApp(String packageName) {
		boolean result = false;

		try {
			this.actions.launchApp(packageName);

			result = true;
		} catch (Exception ex) {
			Logger.error(this, ExceptionFormatter.format(ex, packageName));
		}

		return result;
	}

	/**
	 * Get wallpaper package result
	 * 
	 * @return null if no wallpaper or information is unknown
	 */
	public final String getWallpaperPackage() {
		String packageName = null;

		try {
			packageName = this.actions.getWallpaperPackage();
		} catch (Exception ex) {
			Logger.error(this, ExceptionFormatter.format(ex));
		}

		return packageName;
	}

	public final boolean openMarket(final String marketScheme) {
		boolean result = false;

		try {
			this.actions.openMarket(marketScheme);
			result = true;
		} catch (Exception ex) {
			Logger.error(this, ExceptionFormatter.format(ex, marketScheme));
		}

		return result;
	}

	public final boolean openAppsPage(final String anchorIdentifier) {

		boolean result = false;
		try {
			this.actions.openAppsPage(anchorIdentifier);
			result = true;
		} catch (Exception ex) {
			Logger.error(this, ExceptionFormatter.format(ex, anchorIdentifier));
		}

		return result;
	}

	/**
	 * A null context is only logged. Construction still goes on, and the helpers are built with
	 * null.
	 */
	public DeviceController(Context context) {
		if (context == null) {
			Logger.error(this, "Illegal Argument");
		}

		this.context = context;
		this.packageHelper = new PackageManagerHelper(this.context);
		this.activityHelper = new ActivityManagerHelper(this.context);

		// build actions
		if (actions == null) {

			// Levels 1 to 3 get BaseActions and each later level its own subclass. Level 9, level
			// 10 and every newer level share Sdk9Actions.
			switch (sdkVersion) {

			case Build.VERSION_CODES.BASE:
			case Build.VERSION_CODES.BASE_1_1:
			case Build.VERSION_CODES.CUPCAKE:
				actions = new BaseActions(this);
				break;
			case Build.VERSION_CODES.DONUT:
				actions = new Sdk4Actions(this);
				break;
			case Build.VERSION_CODES.ECLAIR:
				actions = new Sdk5Actions(this);
				break;
			case Build.VERSION_CODES.ECLAIR_0_1:
				actions = new Sdk6Actions(this);
				break;

			case Build.VERSION_CODES.ECLAIR_MR1:
				actions = new Sdk7Actions(this);
				break;
			case Build.VERSION_CODES.FROYO:
				actions = new Sdk8Actions(this);
				break;
			case Build.VERSION_CODES.GINGERBREAD:
				actions = new Sdk9Actions(this);
				break;
			case Build.VERSION_CODES.GINGERBREAD_MR1:
				actions = new Sdk9Actions(this);
				break;
			default:
				actions = new Sdk9Actions(this);
				break;
			}
		}
	}
}
