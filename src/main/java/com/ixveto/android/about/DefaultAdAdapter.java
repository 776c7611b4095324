package com.ixveto.android.about;

public final class DefaultAdAdapter extends AdAdapterBase {

	public DefaultAdAdapter(BaseBilling host) {
		super(host);
	}

}
