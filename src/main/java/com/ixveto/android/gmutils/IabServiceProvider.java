/*
 * Adapts BillingHub for this app by registering one Google Play billing plugin and returning a
 * GmUserIABService.
 */
package com.ixveto.android.gmutils;

import android.app.Service;
import android.content.Context;

import com.ixveto.android.about.BillingHub;
import com.ixveto.android.about.GooglePlayPlugin;
import com.ixveto.android.gmtaskillerwidget.GmUserIABService;

import java.util.List;

public final class IabServiceProvider extends BillingHub {

	public IabServiceProvider(Context context) {
		super(context);
	}

	/**
	 * BillingHub calls this to collect plugins. The provider passes itself to the plugin, so the
	 * plugin can call back into this hub.
	 */
	@Override
	protected final void addPlugins(List out) {
		out.add(new GooglePlayPlugin(this));
	}
	
	
	/**
	 * Each call creates a new GmUserIABService instance, never reusing one.
	 */
	@Override
	public final Service getService() {
		return new GmUserIABService();
	}

}
