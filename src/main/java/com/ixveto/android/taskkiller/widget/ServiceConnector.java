/*
 * Base ServiceConnection that binds with BIND_AUTO_CREATE using an intent from the subclass and
 * converts the binder through asInterface. It keeps the result and a connected flag until the
 * system reports a disconnect. An optional listener is told once the connection is up; connect,
 * disconnect and setListener are synchronized on the connector.
 */
package com.ixveto.android.taskkiller.widget;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import com.ixveto.android.lib.core.Logger;

public abstract class ServiceConnector implements ServiceConnection {
	private boolean connected = false;
	@SuppressWarnings("deprecation")
	protected IInterface service = null;
	private ConnectionListener listener = null;

	protected abstract IInterface asInterface(IBinder service);

	public final synchronized void setListener(ConnectionListener listener) {
		this.listener = listener;
	}

	public final boolean isConnected() {
		return connected;
	}

	public final boolean bind(ContextWrapper ctx) {
		// Returns only whether binding was started; the interface becomes available later, in
		// onServiceConnected.
		return ctx.bindService(createIntent(), this, Context.BIND_AUTO_CREATE);
	}

	@SuppressWarnings("deprecation")
	public IInterface getService() {
		return service;
	}

	protected abstract Intent createIntent();

	@Override
	@SuppressWarnings("deprecation")
	public synchronized void onServiceConnected(ComponentName className, IBinder service) {
		Logger.debug(this, "onServiceConnected");
		this.service = asInterface(service);
		connected = true;

		if (listener != null) {
			listener.onConnected();
		}
	}

	@Override
	public synchronized void onServiceDisconnected(ComponentName className) {
		Logger.debug(this, "onServiceDisconnected");
		service = null;
		connected = false;
	}
}
