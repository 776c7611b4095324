/*
 * Ad callback that adds nothing beyond AdCallbackBase and just passes its host along.
 */
package com.ixveto.android.about;

public final class DefaultAdCallback extends AdCallbackBase {

	public DefaultAdCallback(AdHost host) {
		super(host);
	}
}
