package com.ixveto.android.about;

public final class DefaultAdCallback extends AdCallbackBase {

	public DefaultAdCallback(BaseBilling host) {
		super(host);
	}
}
