/*
 * Supplies the AdHost base class with its ad components, an AdWhirlViewProvider for ad views and a
 * DefaultAdAdapter as the default adapter.
 */
package com.ixveto.android.gmutils;

import android.content.Context;

import com.ixveto.android.about.AdAdapter;
import com.ixveto.android.about.AdViewProvider;
import com.ixveto.android.about.AdWhirlViewProvider;
import com.ixveto.android.about.AdHost;
import com.ixveto.android.about.DefaultAdAdapter;
import com.ixveto.android.about.TrackerHost;

public final class CoreProvider extends AdHost {

	public CoreProvider(Context context, TrackerHost tracker) {
		super(context,tracker);
	}

	@Override
	protected final AdViewProvider createProvider(){
		// Passing this gives the new provider a reference back to this host.
		return new AdWhirlViewProvider(this);
	}
	
	@Override
	protected final AdAdapter createDefaultProvider(){
		return new DefaultAdAdapter(this);
	}
}
