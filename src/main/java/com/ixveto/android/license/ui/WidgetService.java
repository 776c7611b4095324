package com.ixveto.android.license.ui;

import android.app.Service;

import com.ixveto.android.about.FeatureHost;

public abstract class WidgetService extends Service {

	public final FeatureHost getTracker() {
		return ((BaseApplication) getApplication()).getTracker();
	}
}
