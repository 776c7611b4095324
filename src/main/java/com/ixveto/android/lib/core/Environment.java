/*
 * Returns the absolute path of Android's primary external storage directory.
 */
package com.ixveto.android.lib.core;

public final class Environment {

	private Environment() {
	}

	public static String getBaseDir() {
		return android.os.Environment.getExternalStorageDirectory().getAbsolutePath();
	}
}
