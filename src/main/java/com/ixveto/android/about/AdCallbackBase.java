package com.ixveto.android.about;

public abstract class AdCallbackBase implements AdCallback {

	private BaseBilling host = null;

	public AdCallbackBase(BaseBilling host) {
		this.host = host;
	}

	@Override
	public final void release() {
		host = null;
	}
}
