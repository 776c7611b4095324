package com.ixveto.android.about;

import android.content.Context;

import com.mobclick.android.MobclickAgent;
import com.ixveto.android.lib.base.ExceptionFormatter;
import com.ixveto.android.lib.base.Logger;

public final class UpdateChecker extends UpdateProvider {

	@Override
	public final void checkUpdate(Context context) {
		try {
			MobclickAgent.setUpdateOnlyWifi(false);
			MobclickAgent.update(context);
		} catch (Exception e) {
			Logger.error(this, ExceptionFormatter.format(e));
		}
	}

	@Override
	public final boolean isSupported() {

		return true;
	}

}
