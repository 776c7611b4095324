/*
 * Holds the ad host passed at construction and drops that reference when released.
 */
package com.ixveto.android.about;

public abstract class AdAdapterBase implements AdAdapter {
	private AdHost host = null;

	public AdAdapterBase(AdHost host) {
		this.host = host;
	}

	@Override
	public final void release() {
		host = null;
	}
}
