/*
 * Widget provider whose updates start TaskKillService; onReceive just defers to the base provider.
 */
package com.ixveto.android.taskkiller.widget;

import android.content.Context;
import android.content.Intent;

public class WidgetUpdateReceiver extends UpdateWidgetProvider {
	@Override
	public Class getServiceClass() {
		return TaskKillService.class;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
	}
}
