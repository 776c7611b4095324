package com.ixveto.android.about;

public abstract class AdAdapterBase implements AdAdapter {
	private BaseBilling host = null;

	public AdAdapterBase(BaseBilling host) {
		this.host = host;
	}

	@Override
	public final void release() {
		host = null;
	}
}
