/*
 * Forwards activity lifecycle, online configuration and event calls to the MobclickAgent analytics
 * SDK, and reports itself as enabled. Every forwarding call except onPause catches exceptions and
 * logs them through Logger, so an SDK failure from those calls never reaches the caller.
 */
package com.ixveto.android.about;

import android.content.Context;
import android.text.TextUtils;

import com.mobclick.android.MobclickAgent;
import com.ixveto.android.lib.core.ExceptionFormatter;
import com.ixveto.android.lib.core.Logger;

public final class MobclickTracker extends NullTracker {

	public MobclickTracker() {
	}

	@Override
	public final boolean isEnabled() {
		return true;
	}

	@Override
	public final void onPause(Context context) {
		MobclickAgent.onPause(context);
	}

	@Override
	public final void updateOnlineConfig(Context context) {
		try {
			MobclickAgent.updateOnlineConfig(context);
		} catch (Exception e) {
			Logger.error(this, ExceptionFormatter.format(e));
		}
	}

	@Override
	public final void trackEvent(Context context, String category, String eventId) {
		try {
			// An empty category sends nothing; with an empty eventId only the category is sent,
			// otherwise both go to onEvent.
			if (!TextUtils.isEmpty(category)) {
				if (TextUtils.isEmpty(eventId)) {
					MobclickAgent.onEvent(context, category);
				} else {
					MobclickAgent.onEvent(context, category, eventId);
				}
			}
		} catch (Exception e) {
			Logger.error(this, ExceptionFormatter.format(e));
		}
	}

	@Override
	public final void onResume(Context context) {
		try {
			MobclickAgent.onResume(context);
		} catch (Exception e) {
			Logger.error(this, ExceptionFormatter.format(e));
		}
	}

	@Override
	public final void onError(Context context) {
		try {
			MobclickAgent.onError(context);
		} catch (Exception e) {
			Logger.error(this, ExceptionFormatter.format(e));
		}
	}

	@Override
	public final void release() {
	}
	
}
