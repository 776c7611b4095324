/*
 * Releasable contract: initialise with a Context, then ask whether the feature is available.
 */
package com.ixveto.android.about;

import android.content.Context;

import com.ixveto.android.lib.core.Releasable;

public interface Availability extends Releasable {

	public boolean isAvailable();
	public void init(Context context);
	
}
