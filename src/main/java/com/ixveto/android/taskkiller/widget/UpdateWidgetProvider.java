/*
 * On each widget update it starts the service class returned by getServiceClass, which redraws the
 * widget, then defers to the platform's default onUpdate; subclasses swap in their own service.
 */
package com.ixveto.android.taskkiller.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import com.ixveto.android.lib.core.Logger;

public class UpdateWidgetProvider extends AppWidgetProvider {
	// Service that is started to redraw the widget
	public Class getServiceClass() {
		return BaseWidgetService.class;
	}

	// Update Widget
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		Logger.debug(this, "onUpdate");
		context.startService(new Intent(context, getServiceClass()));
		super.onUpdate(context, appWidgetManager, appWidgetIds);
	}
}
