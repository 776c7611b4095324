/*
 * Base for ad view providers: holds an AdHost until release and supplies a no-ad default and a
 * byte-decoding helper.
 */
package com.ixveto.android.about;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.ixveto.android.a.a.device.Base64Codec;

public abstract class AdViewProviderBase implements AdViewProvider {

	private AdHost host = null;

	public AdViewProviderBase(AdHost host) {
		this.host = host;
	}

	@Override
	public View createAdView(Activity activity, Handler handler) {
		// With this default, a subclass that does not override this method yields no view.
		return null;
	}

	@Override
	public final void release() {
		host = null;
	}

	static String decodeString(byte[] encoded) {
		// The decoded bytes become a String using the platform default charset.
		return new String(Base64Codec.decode(encoded));
	}
}
