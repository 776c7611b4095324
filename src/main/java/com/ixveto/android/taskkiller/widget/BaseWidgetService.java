/*
 * Base for services that redraw a home-screen widget: each start command asks the subclass for a
 * RemoteViews tree and pushes it to every instance of the widget class that getWidgetClass
 * returns.
 */
package com.ixveto.android.taskkiller.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.ixveto.android.lib.core.Logger;
import com.ixveto.android.license.ui.WidgetService;

public abstract class BaseWidgetService extends WidgetService {
	public abstract RemoteViews buildViews(Context context);

	public Class getWidgetClass() {
		return UpdateWidgetProvider.class;
	}

	// Start service and draw!
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Logger.debug(this, "onStart");
		RemoteViews updateViews = buildViews(this);
		ComponentName thisWidget = new ComponentName(this, getWidgetClass());
		AppWidgetManager manager = AppWidgetManager.getInstance(this);
		manager.updateAppWidget(thisWidget, updateViews);
		// START_STICKY asks the system to recreate the service if its process is killed while
		// started.
		return START_STICKY;
	}
}
