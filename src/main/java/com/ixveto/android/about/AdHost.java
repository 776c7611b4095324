/*
 * Hosts advertising for a context. It keeps a tracker, a list of ad callbacks that starts with one
 * DefaultAdCallback, and a provider built by factory methods that subclasses override, since both
 * factories return null here. release() frees every callback, then the provider, then drops all
 * references.
 */
package com.ixveto.android.about;

import android.content.Context;

import com.ixveto.android.lib.core.Logger;
import com.ixveto.android.lib.core.Releasable;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public abstract class AdHost implements Releasable {

	private Context context = null;
	private TrackerHost tracker = null;
	private AdAdapter provider = null;
	private List items = null;
	
	public AdHost(Context context, TrackerHost tracker) {
		// Null arguments are only logged; construction carries on and stores them.
		if ((context == null) || (tracker == null)) {
			Logger.error(this, "Illegal Argument");
		}
		this.context = context;
		this.tracker = tracker;
		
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
		// With items nulled, getItems returns null afterwards and release can only run once.
		this.items = null;
		
		// Release the default provider.
		if (this.provider != null) {
			this.provider.release();
			this.provider = null;
		}
		
		// Set nullity.
		this.context = null;
		this.tracker = null;
	}
	
	protected AdViewProvider createProvider() {
		return null;
	}
	
	/**
	 * Called from the constructor, so an override runs before the subclass constructor body has
	 * set its own fields.
	 */
	protected AdAdapter createDefaultProvider() {
		return null;
	}

	public final TrackerHost getTracker() {
		return this.tracker;
	}

	public final List getItems() {
		return this.items;
	}
	
	public final AdViewProvider getProviderFor(Context context) {
		return this.createProvider();
	}
	
}
