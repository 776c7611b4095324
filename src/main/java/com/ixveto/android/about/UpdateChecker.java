/*
 * Monitor whose init asks MobclickAgent to check for an app update over any network, not only
 * Wi-Fi, logging failures; it always reports itself as available.
 */
package com.ixveto.android.about;

import android.content.Context;

import com.mobclick.android.MobclickAgent;
import com.ixveto.android.lib.core.ExceptionFormatter;
import com.ixveto.android.lib.core.Logger;

public final class UpdateChecker extends NullMonitor {

	@Override
	public final void init(Context context) {
		try {
			MobclickAgent.setUpdateOnlyWifi(false);
			MobclickAgent.update(context);
		} catch (Exception e) {
			Logger.error(this, ExceptionFormatter.format(e));
		}
	}

	@Override
	public final boolean isAvailable() {

		return true;
	}

}
