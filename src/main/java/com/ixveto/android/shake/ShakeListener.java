package com.ixveto.android.shake;

import com.ixveto.android.lib.common.Releasable;

public interface ShakeListener extends Releasable {

	public void onShake();
	
}
