/*
 * Wraps android.util.Log at debug, info, warn and error levels. Each message is tagged with its
 * owner's simple class name.
 */
package com.ixveto.android.lib.core;

import android.util.Log;

public final class Logger {

	private Logger() {
	}

	private static String tag(Object owner) {
		// A Class owner is used directly, so static code can pass its own class. Any other object
		// uses its runtime class, and a null owner throws NullPointerException.
		Class ownerClass = (owner instanceof Class) ? (Class) owner : owner.getClass();
		return ownerClass.getSimpleName();
	}

	public static void debug(Object owner, String message) {
		Log.d(tag(owner), message);
	}

	public static void log(Object owner, String message) {
		Log.i(tag(owner), message);
	}

	public static void warn(Object owner, String message) {
		Log.w(tag(owner), message);
	}

	public static void error(Object owner, String message) {
		Log.e(tag(owner), message);
	}
}
