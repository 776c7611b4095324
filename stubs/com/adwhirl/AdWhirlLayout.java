/*
 * Stand-in for the AdWhirl ad view: a plain, empty view, as no ad network is reached here.
 */
package com.adwhirl;

import android.app.Activity;
import android.os.Handler;
import android.widget.FrameLayout;

public class AdWhirlLayout extends FrameLayout {

	/** AdWhirl's generic ad callback. */
	public interface AdWhirlInterface {

		void adWhirlGeneric();
	}

	public AdWhirlLayout(Activity activity, String key, Handler handler) {
		super(activity);
	}
}
