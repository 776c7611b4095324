package com.ixveto.android.gmipc;

import android.os.IBinder;

public interface IGmTaskillerWidgetService2 extends IGmTaskillerWidgetService {

	public static abstract class Stub {

		/**
		 * Same descriptor as the base service, so a binder registered under it is returned here.
		 */
		private static final String DESCRIPTOR = "com.ixveto.android.gmipc.IGmTaskillerWidgetService";

		public static IGmTaskillerWidgetService2 asInterface(IBinder binder) {
			// Returns null for a null binder, and for any binder with no local interface under the
			// descriptor.
			if (binder == null) {
				return null;
			}
			return (IGmTaskillerWidgetService2) binder.queryLocalInterface(DESCRIPTOR);
		}
	}
}
