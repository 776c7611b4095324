/*
 * Declares a releasable source of ad views, each built from an activity and a handler.
 */
package com.ixveto.android.about;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.ixveto.android.lib.core.Releasable;

public interface AdViewProvider extends Releasable {
	View createAdView(Activity activity, Handler handler);
}
