/*
 * Releasable listener with a single callback, onShake, for shake events.
 */
package com.ixveto.android.shake;

import com.ixveto.android.lib.core.Releasable;

public interface ShakeListener extends Releasable {

	public void onShake();
	
}
