/*
 * Holds a Context for helpers. The constructor stores the context and then calls setUp, which runs
 * before any subclass constructor body.
 */
package com.ixveto.android.a.a.device;

import android.content.Context;

import com.ixveto.android.lib.core.Logger;
import com.ixveto.android.lib.core.Releasable;

class ContextHelper implements Releasable {

	protected Context context = null;

	public ContextHelper(Context context) {
		if (context == null) {
			Logger.error(this, "Illegal Argument");
		}

		this.context = context;

		setUp();
	}

	@Override
	public void release() {
		this.context = null;
	}

	protected void setUp() {
	}
}
