/*
 * Ad adapter that adds nothing beyond AdAdapterBase and just passes its host along.
 */
package com.ixveto.android.about;

public final class DefaultAdAdapter extends AdAdapterBase {

	public DefaultAdAdapter(AdHost host) {
		super(host);
	}

}
