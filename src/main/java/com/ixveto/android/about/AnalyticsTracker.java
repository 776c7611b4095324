/*
 * Contract for a releasable analytics tracker: callers report pause, resume and errors, refresh
 * online configuration, and log events by category and id, each with a Context.
 */
package com.ixveto.android.about;

import android.content.Context;

import com.ixveto.android.lib.core.Releasable;

public interface AnalyticsTracker extends Releasable {

	public boolean isEnabled();
	public void onPause(Context context);
	public void onError(Context context);
	public void updateOnlineConfig(Context context);
	public void trackEvent(Context context, String category, String eventId);
	public void onResume(Context context);
	
}
