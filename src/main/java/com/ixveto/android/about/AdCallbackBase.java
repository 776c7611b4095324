/*
 * Keeps the ad host for a callback and clears the reference on release.
 */
package com.ixveto.android.about;

public abstract class AdCallbackBase implements AdCallback {

	private AdHost host = null;

	public AdCallbackBase(AdHost host) {
		this.host = host;
	}

	@Override
	public final void release() {
		host = null;
	}
}
