/*
 * Formats a throwable as class name and message. For example, "java.io.IOException: closed
 * (reading)" when a detail is given.
 */
package com.ixveto.android.lib.core;

public final class ExceptionFormatter {

	private ExceptionFormatter() {
	}

	public static String format(Throwable e) {
		return e.getClass().getName() + ": " + e.getMessage();
	}

	public static String format(Throwable e, String detail) {
		return format(e) + " (" + detail + ")";
	}
}
