/*
 * Looks up a method on the system ActivityManager by reflection, once per process, using a name
 * that is stored encoded and turned into a String by Codec.decode. The ContextHelper constructor
 * calls setUp before this constructor body assigns activityManager, so setUp gets its own
 * ActivityManager from the context.
 */
package com.ixveto.android.a.a.device;

import android.app.ActivityManager;
import android.content.Context;

import com.ixveto.android.lib.core.Codec;
import com.ixveto.android.lib.core.ExceptionFormatter;
import com.ixveto.android.lib.core.Logger;

import java.lang.reflect.Method;

final class ActivityManagerHelper extends ContextHelper {

	private static final byte[] encodedMethodName = { 90, 109, 57, 121, 89, 50,
			86, 84, 100, 71, 57, 119, 85, 71, 70, 106, 97, 50, 70, 110, 90, 81,
			61, 61, 10 };

	/**
	 * Static, so all instances share it. It stays null after a failed lookup, and the next helper
	 * that is constructed tries the lookup again.
	 */
	private static Method activityManagerMethod = null;

	private ActivityManager activityManager = null;

	public ActivityManagerHelper(Context context) {
		super(context);
		this.activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
	}

	@Override
	public final void release() {
		this.activityManager = null;

		super.release();
	}

	@Override
	protected final void setUp() {
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);

		if (activityManagerMethod == null) {
			try {
				activityManagerMethod = activityManager.getClass().getMethod(
						Codec.decode(encodedMethodName), String.class);
			} catch (NoSuchMethodException ex) {
				Logger.warn(ActivityManagerHelper.class, ExceptionFormatter
						.format(ex, Codec.decode(encodedMethodName)));
			}
		}
	}
}
