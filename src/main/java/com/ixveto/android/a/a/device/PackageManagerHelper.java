/*
 * Resolves up to four PackageManager methods by reflection when a helper is built, and keeps each
 * Method in a static field so later instances skip that lookup. Method names are stored encoded
 * and decoded with Codec.decode, both for getMethod and for the warning text. The lookups are
 * independent: a NoSuchMethodException is logged and leaves only its own field null, and that
 * field is looked up again at the next construction. setUp runs from the ContextHelper constructor
 * before packageManager is assigned, so it gets its own PackageManager.
 */
package com.ixveto.android.a.a.device;

import android.content.Context;
import android.content.pm.IPackageDataObserver;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;

import com.ixveto.android.lib.core.Codec;
import com.ixveto.android.lib.core.ExceptionFormatter;
import com.ixveto.android.lib.core.Logger;

import java.lang.reflect.Method;

final class PackageManagerHelper extends ContextHelper {

	// @formatter:off
	 private static final byte[] encodedLongDataMethodName =
	 {
	  90,110,74,108,90,86,78,48,98,51,74,104,90,50,86,66,98,109,82,
	  79,98,51,82,112,90,110,107,61,10
	 };
	 private static final byte[] encodedReservedName =
	 {
	 90,71,86,115,90,88,82,108,85,71,70,106,97,50,70,110,90,81,61,61,10   
	 };
	 private static final byte[] encodedSecondDataMethodName =
	 {
	 90,71,86,115,90,88,82,108,81,88,66,119,98,71,108,106,89,88,82,112,98,50,53,68,89,87,78,111,90,85,90,112,98,71,86,122,10
	 };
	 private static final byte[] encodedFirstDataMethodName =
	 {
	 89,50,120,108,89,88,74,66,99,72,66,115,97,87,78,104,100,71,108,118,98,108,86,122,90,88,74,69,89,88,82,104,10 
	 };
	 private static final byte[] encodedStatsMethodName =
	 {
	 90,50,86,48,85,71,70,106,97,50,70,110,90,86,78,112,101,109,86,74,98,109,90,118,10 
	 };
	 private static final byte[] encodedSpareName =
	 {
	 90,50,86,48,85,71,70,106,97,50,70,110,90,85,108,117,90,109,56,61,10
	 };
	// @formatter:on

	private static Method statsMethod = null;

	private static Method firstDataMethod = null;

	private static Method secondDataMethod = null;

	private static Method secondaryMethod = null;

	private static Method longDataMethod = null;

	private PackageManager packageManager = null;

	public PackageManagerHelper(Context context) {
		super(context);
		this.packageManager = context.getPackageManager();
	}

	@Override
	public final void release() {
		this.packageManager = null;

		super.release();
	}

	@Override
	protected final void setUp() {

		PackageManager packageManager = context.getPackageManager();

		// Matches a public method that takes a String and an IPackageStatsObserver. getMethod
		// requires exact parameter types and also finds inherited public methods.
		if (statsMethod == null) {
			try {
				statsMethod = packageManager.getClass().getMethod(
						Codec.decode(encodedStatsMethodName), String.class,
						IPackageStatsObserver.class);
			} catch (NoSuchMethodException ex) {
				Logger.warn(
						PackageManagerHelper.class,
						ExceptionFormatter.format(ex,
								Codec.decode(encodedStatsMethodName)));
			}
		}

		// Both data lookups use the same signature, a String and an IPackageDataObserver, and
		// differ only in the decoded name.
		if (firstDataMethod == null) {
			try {
				firstDataMethod = packageManager.getClass().getMethod(
						Codec.decode(encodedFirstDataMethodName), String.class,
						IPackageDataObserver.class);
			} catch (NoSuchMethodException ex) {
				Logger.warn(
						PackageManagerHelper.class,
						ExceptionFormatter.format(ex,
								Codec.decode(encodedFirstDataMethodName)));
			}
		}

		if (secondDataMethod == null) {
			try {
				secondDataMethod = packageManager.getClass().getMethod(
						Codec.decode(encodedSecondDataMethodName), String.class,
						IPackageDataObserver.class);
			} catch (NoSuchMethodException ex) {
				Logger.warn(
						PackageManagerHelper.class,
						ExceptionFormatter.format(ex,
								Codec.decode(encodedSecondDataMethodName)));
			}
		}

		if (longDataMethod == null) {
			try {
				// This lookup takes a primitive long first, so only a parameter declared as
				// long.class matches, not Long.
				longDataMethod = packageManager.getClass().getMethod(
						Codec.decode(encodedLongDataMethodName), long.class,
						IPackageDataObserver.class);
			} catch (NoSuchMethodException ex) {
				Logger.warn(
						PackageManagerHelper.class,
						ExceptionFormatter.format(ex,
								Codec.decode(encodedLongDataMethodName)));
			}
		}
	}
}
