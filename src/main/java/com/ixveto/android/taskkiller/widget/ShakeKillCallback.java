/*
 * Reacts to each shake by calling doKill on the held service's binder, logging any
 * RemoteException.
 */
package com.ixveto.android.taskkiller.widget;

import android.os.RemoteException;

import com.ixveto.android.lib.core.ExceptionFormatter;
import com.ixveto.android.lib.core.Logger;

final class ShakeKillCallback implements ShakeListener {
	final TaskKillService service;

	ShakeKillCallback(TaskKillService service) {
		this.service = service;
	}

	@Override
	public final void onShake() {
		try {
			// Kill apps
			this.service.binder.doKill();
		} catch (RemoteException e) {
			// Logged and swallowed, so a failed kill never escapes onShake.
			Logger.error(this, ExceptionFormatter.format(e));
		}
	}
}
