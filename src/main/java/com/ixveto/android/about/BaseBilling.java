package com.ixveto.android.about;

import android.content.Context;

import com.ixveto.android.lib.core.Logger;
import com.ixveto.android.lib.core.Releasable;
import com.ixveto.android.a.a.device.DeviceController;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public abstract class BaseBilling implements Releasable {

	private Context context = null;
	private FeatureHost settings = null;
	private AdAdapter provider = null;
	private List items = null;
	
	public BaseBilling(Context context, FeatureHost settings) {
		if ((context == null) || (settings == null)) {
			Logger.error(this, "Illegal Argument");
		}
		this.context = context;
		this.settings = settings;
		
		// Create an instance of advertisement call back list.
		this.items = new LinkedList();
		this.items.add(new DefaultAdCallback(this));
		
		// Build the default provider.
		this.provider = this.createDefaultProvider();
	}

	@Override
	public final void release() {
		// Release all advertisement call back instances.
		Iterator adCallbackIterator = this.items.iterator();
		while(adCallbackIterator.hasNext()) {
			((AdCallback) adCallbackIterator.next()).release();
		}
		
		// Clear all advertisement call back instances.
		this.items.clear();
		this.items = null;
		
		// Set nullity.
		this.context = null;
		this.settings = null;
	}
	
	protected AdViewProvider createProvider() {
		return null;
	}
	
	protected AdAdapter createDefaultProvider() {
		return null;
	}

	public final FeatureHost getSettings() {
		return this.settings;
	}

	public final List getItems() {
		return this.items;
	}
	
	public final AdViewProvider getProviderFor(Context context) {
		final Region region = (DeviceController.isChineseLocale(context)) ? Region.Chinese : Region.Global;
		return this.createProvider();
	}
	
}
