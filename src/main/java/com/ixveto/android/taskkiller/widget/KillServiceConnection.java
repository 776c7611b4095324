/*
 * Client side of the kill service: binds by explicit class name taken from GmResources and wraps
 * the returned binder in the IGmTaskillerWidgetService2 proxy. Each call goes through the proxy
 * held by ServiceConnector. When not connected, or when the remote call throws RemoteException,
 * the failure is logged and a default is returned: false for setters, 80 for the threshold, and
 * false for shake mode.
 */
package com.ixveto.android.taskkiller.widget;

import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.ixveto.android.gmipc.IGmTaskillerWidgetService2;
import com.ixveto.android.gmutils.AppType;
import com.ixveto.android.gmutils.GmResources;
import com.ixveto.android.gmutils.ServiceType;
import com.ixveto.android.lib.core.ExceptionFormatter;
import com.ixveto.android.lib.core.Logger;

// IPC for External program
public final class KillServiceConnection extends ServiceConnector {
	@Override
	protected final IInterface asInterface(IBinder service) {
		return IGmTaskillerWidgetService2.Stub.asInterface(service);
	}

	@Override
	protected final Intent createIntent() {
		Intent intent = new Intent();
		intent.setClassName(GmResources.appClassName(AppType.GmTaskillerWidget), GmResources.serviceClassName(ServiceType.GmTaskillerService));

		return intent;
	}

	public final void doKill() {
		// getService is null before onServiceConnected and after a disconnect, in which case the
		// kill request is dropped without any message.
		IGmTaskillerWidgetService2 service = (IGmTaskillerWidgetService2) super.getService();
		if (service != null) {
			try {
				// Kill apps
				service.doKill();
			} catch (RemoteException e) {
				Logger.warn(this, ExceptionFormatter.format(e));
			}
		}
	}

	public final boolean setThreshold(int threshold) {
		// True only when the remote call completed; false both when unbound and when the call
		// failed.
		boolean result = false;
		IGmTaskillerWidgetService2 service = (IGmTaskillerWidgetService2) super.getService();
		if (service != null) {
			try {
				service.setKillMode(threshold);
				result = true;
			} catch (RemoteException e) {
				Logger.warn(this, ExceptionFormatter.format(e));
				result = false;
			}
		}

		return result;
	}

	public final int getThreshold() {
		IGmTaskillerWidgetService2 service = (IGmTaskillerWidgetService2) super.getService();
		if (service != null) {
			try {
				return service.getKillMode();
			} catch (RemoteException e) {
				Logger.warn(this, ExceptionFormatter.format(e));
			}
		}

		// 80 matches the sensitivity that TaskKillerSettings.loadSettings uses when nothing is
		// stored.
		return 80;
	}

	public final boolean setShakeMode(boolean value) {
		boolean result = false;
		IGmTaskillerWidgetService2 service = (IGmTaskillerWidgetService2) super.getService();
		if (service != null) {
			try {
				service.setShakeModeEnabled(value);
				result = true;
			} catch (RemoteException e) {
				Logger.warn(this, ExceptionFormatter.format(e));
				result = false;
			}
		}

		return result;
	}

	public final boolean isShakeModeEnabled() {
		IGmTaskillerWidgetService2 service = (IGmTaskillerWidgetService2) super.getService();
		if (service != null) {
			try {
				return service.getShakeModeEnabled();
			} catch (RemoteException e) {
				Logger.warn(this, ExceptionFormatter.format(e));
			}
		}

		return false;
	}
}
