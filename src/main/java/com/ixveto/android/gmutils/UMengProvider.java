/*
 * Picks the analytics tracker and update monitor from the static AppConfig settings, falling back
 * to NullTracker and NullMonitor.
 */
package com.ixveto.android.gmutils;

import android.content.Context;

import com.ixveto.android.lib.core.AppConfig;
import com.ixveto.android.lib.core.AvailabilityType;
import com.ixveto.android.lib.core.TrackerType;
import com.ixveto.android.about.Availability;
import com.ixveto.android.about.AnalyticsTracker;
import com.ixveto.android.about.TrackerHost;
import com.ixveto.android.about.MobclickTracker;
import com.ixveto.android.about.NullTracker;
import com.ixveto.android.about.NullMonitor;
import com.ixveto.android.about.UpdateChecker;

public final class UMengProvider extends TrackerHost {
	
	
	public UMengProvider(Context context)  {
		super(context);
	}
	

	@Override
	protected final AnalyticsTracker createTracker() {
		AnalyticsTracker out = null;
		// Only TrackerType.UMeng gives a MobclickTracker; any other value, or null, leaves out
		// null, so this method never returns null.
		if(AppConfig.trackerType == TrackerType.UMeng)
			out = new MobclickTracker();
		if(out!=null) return out;
		return new NullTracker();
	}


	@Override
	protected final Availability createMonitor() {
		Availability out = null;
		// Same rule as createTracker: only AvailabilityType.UMeng gives an UpdateChecker,
		// otherwise NullMonitor.
		if(AppConfig.availabilityType == AvailabilityType.UMeng)
			out = new UpdateChecker();
		if(out!=null) return out;
		return new NullMonitor();
	}


}
