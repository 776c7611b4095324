/*
 * Background service behind the widget. onCreate builds the settings (with a shake callback), the
 * binder and the handler, and the other classes reach them through its package fields. The widget
 * button sends a start intent with a DOKILLTASKS flag, and onStartCommand redraws the widget and
 * then turns that flag into a binder doKill call. onDestroy cancels any running kill thread, drops
 * pending messages, saves the settings and releases resources.
 */
package com.ixveto.android.taskkiller.widget;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.widget.RemoteViews;

import com.ixveto.android.lib.core.CancellableThread;
import com.ixveto.android.lib.core.ExceptionFormatter;
import com.ixveto.android.lib.core.Logger;
import com.ixveto.android.lib.core.MessageHandler;
import com.ixveto.android.a.a.device.DeviceController;

/**
 * Only connections are reported; a disconnect clears the interface without notifying the listener.
 */
public class TaskKillService extends BaseWidgetService {
	TaskKillerSettings settings = null;
	MessageHandler handler = null;
	KillServiceBinder binder = null;
	private DeviceController processInspector = null;
	KillThread killThread = null;

	@Override
	public final RemoteViews buildViews(Context context) {
		Logger.debug(this, "buildUpdate");
		RemoteViews updateViews = new RemoteViews(this.getPackageName(), R.layout.widget);

		Intent intent = new Intent(context, this.getClass());
		Bundle bundle = new Bundle();
		bundle.putBoolean("com.ixveto.android.action.DOKILLTASKS", true);
		intent.putExtras(bundle);

		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
		// extras each time the widget is rebuilt.
		PendingIntent pending = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		updateViews.setOnClickPendingIntent(R.id.widgetButton, pending);

		return updateViews;
	}

	@Override
	public Class getWidgetClass() {
		return WidgetUpdateReceiver.class;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Service aid connection.
		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		processInspector = new DeviceController(this);
		settings = new TaskKillerSettings(this);

		ShakeListener callback = new ShakeKillCallback(this);
		settings.setListener(callback);
		settings.loadSettings();

		binder = new KillServiceBinder(this);

		handler = new KillHandler(this);
	}

	@Override
	public void onDestroy() {
		killThread = (KillThread) CancellableThread.cancel(killThread);

		// Codes 1 and 2 are the two messages KillHandler handles; removing them stops a late
		// result toast or process exit from running after teardown.
		for (int i = 1; i <= 2; i++) {
			handler.removeMessages(i);
		}

		handler = null;

		if (binder != null) {
			binder.release();
			binder = null;
		}

		processInspector.release();
		processInspector = null;

		if (settings != null) {
			// Saving comes before release because release nulls the context and shake detector
			// that saveSettings uses.
			settings.saveSettings();
			settings.release();
			settings = null;
		}

		super.onDestroy();
	}

	// Start service and draw!
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The widget is redrawn on every start, including the start that carries the kill request.
		int result = super.onStartCommand(intent, flags, startId);

		if (intent != null && intent.getExtras() != null) {
			Bundle bundle = intent.getExtras();
			boolean killTasks = bundle.getBoolean("com.ixveto.android.action.DOKILLTASKS");

			if (killTasks) {
				try {
					this.binder.doKill();
				} catch (RemoteException e) {
					Logger.warn(this, ExceptionFormatter.format(e));
				}
			}
		}

		return result;
	}
}
