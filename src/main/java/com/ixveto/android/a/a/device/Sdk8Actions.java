package com.ixveto.android.a.a.device;

import android.app.ActivityManager;
import android.content.Context;

class Sdk8Actions extends Sdk7Actions {

	Sdk8Actions(DeviceController owner) {
		super(owner);
	}

	/**
	 * Only asks the system to kill the package's background processes. Nothing here starts the
	 * package again.
	 */
	@Override
	public final void restartApp(String targetPackageName) {
		ActivityManager activityManager = (ActivityManager) this.owner.context
				.getSystemService(Context.ACTIVITY_SERVICE);

		activityManager.killBackgroundProcesses(targetPackageName);
	}
}
