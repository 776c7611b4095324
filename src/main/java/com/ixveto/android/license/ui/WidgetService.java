package com.ixveto.android.license.ui;

import android.app.Service;

import com.ixveto.android.about.TrackerHost;

public abstract class WidgetService extends Service {

	/**
	 * Requires the application to be a BaseApplication; otherwise the cast throws.
	 */
	public final TrackerHost getTracker() {
		return ((BaseApplication) getApplication()).getTracker();
	}
}
