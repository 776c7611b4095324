/*
 * Licensing hub that owns an ordered list of LicenseChecker plugins, relays their license events
 * to registered listeners, and answers licensing questions by scanning the plugins in insertion
 * order. The constructor loads the stored device id and lets subclasses fill the plugin list
 * through addPlugins, which by default adds one BaseLicenseChecker. An Activity is held only
 * weakly between setActivity and clearActivity, and clearing it also resets trial plugins. After
 * release the plugin list and context are null, so release must be the last call. It also keeps a
 * per-version "what's new" flag in the default shared preferences.
 */
package com.ixveto.android.about;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.ixveto.android.lib.core.Logger;
import com.ixveto.android.lib.core.Releasable;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class BillingHub implements LicenseEventListener, Releasable {

	/**
	 * Fallback kept when PrefStore has no non-empty id for this context.
	 */
	private String deviceId = "000000000000000";
	protected Context context = null;
	private List plugins = null;
	/**
	 * Guarded by this object's monitor in notifyListeners, addListener and removeListener;
	 * addListener keeps nulls and duplicates out.
	 */
	protected List listeners = new LinkedList();
	/**
	 * Weak so the hub does not keep a finished Activity alive; getActivity returns null once it is
	 * collected or cleared.
	 */
	private WeakReference activityRef = null;
	
	public BillingHub(Context context) {
		if (context == null) {
			Logger.error(this, "Illegal Argument");
		}
		this.context = context;
		
		// TextUtils.isEmpty treats null and an empty string alike, so either keeps the fallback
		// id.
		final String id = PrefStore.getDeviceId(this.context);
		if (!TextUtils.isEmpty(id)) {
			this.deviceId = id;
		}
		
		this.plugins = new LinkedList();
		// Runs inside the constructor, so a subclass override executes before that subclass's own
		// field initialisers have run.
		this.addPlugins(this.plugins);
	}
	
	public final void setActivity(Activity activity) {
		this.activityRef = new WeakReference(activity);
	}

	/**
	 * Resets only plugins that report isTrial, then drops the weak reference; a second call finds
	 * activityRef null and skips that step.
	 */
	public final void clearActivity() {
		Iterator checkerIterator = this.plugins.iterator();
		while (checkerIterator.hasNext()) {
			final LicenseChecker checker = (LicenseChecker) checkerIterator.next();
			if (checker.isTrial()) {
				checker.reset();
			}
		}
		
		if (this.activityRef != null) {
			this.activityRef.clear();
			this.activityRef = null;
		}
	}
	
	@Override
	public final void onLicenseEvent(int event, int state, int channel, Object data) {
		this.notifyListeners(event, state, channel, data);
	}

	@Override
	public final void release() {
		// clearActivity runs first so trial plugins are reset before each plugin is released.
		this.clearActivity();
		Iterator checkerIterator = this.plugins.iterator();
		while (checkerIterator.hasNext()) {
			((LicenseChecker) checkerIterator.next()).release();
		}
		this.plugins.clear();
		this.plugins = null;
		this.context = null;
	}

	/**
	 * Synchronized with add and remove so another thread cannot change the list mid-iteration; the
	 * lock is reentrant, so a listener must not add or remove listeners from inside
	 * onLicenseEvent.
	 */
	protected final synchronized void notifyListeners(int event, int state, int channel, Object data) {
		Iterator listenerIterator = this.listeners.iterator();
		while (listenerIterator.hasNext()) {
			final LicenseEventListener listener = (LicenseEventListener) listenerIterator.next();
			if (listener != null) {
				listener.onLicenseEvent(event, state, channel, data);
			}
		}
	}

	/**
	 * Membership uses equals, so registering the same listener twice still yields one callback per
	 * event.
	 */
	public final synchronized void addListener(LicenseEventListener listener) {
		if (listener != null) {
			if (!this.listeners.contains(listener)) {
				this.listeners.add(listener);
			}
		}
	}
	
	public final synchronized void removeListener(LicenseEventListener listener) {
		if (listener != null) {
			if (this.listeners.contains(listener)) {
				this.listeners.remove(listener);
			}
		}
	}
	
	/**
	 * Calls activate on each plugin in order and stops at the first that returns true; later
	 * plugins are not asked.
	 */
	public final boolean hasPlugin(String className) {
		final Iterator checkerIterator = this.plugins.iterator();
		while (checkerIterator.hasNext()) {
			final LicenseChecker checker = (LicenseChecker) checkerIterator.next();
			if (checker.activate(className)) {
				return true; 
			}
		}
		return false;
	}
	
	/**
	 * Builds a new list of the plugins that implement UpgradableLicenseChecker, in plugin order;
	 * it is empty when none do.
	 */
	public final List getInAppPlugins() {
		final List inAppPlugins = new LinkedList();
		final Iterator checkerIterator = this.plugins.iterator();
		while (checkerIterator.hasNext()) {
			final LicenseChecker checker = (LicenseChecker) checkerIterator.next();
			if (checker instanceof UpgradableLicenseChecker) {
				inAppPlugins.add((UpgradableLicenseChecker) checker);
			}
		}
		return inAppPlugins;
	}
	
	/**
	 * Receives the empty plugin list once, from the constructor; overrides decide which checkers
	 * exist and in what order, and every scan in this class follows that order.
	 */
	protected void addPlugins(List items) {
		items.add(new BaseLicenseChecker(this));
	}
	
	public final Context getContext() {
		return this.context;
	}
	
	public final String getDeviceId() {
		return this.deviceId;
	}

	/**
	 * The first plugin whose type is general or in-app decides the result, with inappvc reported
	 * as inapp, and none is returned when no plugin has either. Example: plugins [none, inappvc,
	 * general] yield inapp because inappvc is reached first.
	 */
	public final LicenseType getLicenseType() {
		LicenseType licenseType = LicenseType.none;
		final Iterator checkerIterator = this.plugins.iterator();
		while (checkerIterator.hasNext()) {
			final LicenseChecker checker = (LicenseChecker) checkerIterator.next();
			if (checker.getLicenseType() == LicenseType.general) {
				licenseType = LicenseType.general;
				break;
			} else if ((checker.getLicenseType() == LicenseType.inapp) || (checker.getLicenseType() == LicenseType.inappvc)) {
				licenseType = LicenseType.inapp;
				break;
			} else {
				continue;
			}
		}
		return licenseType;
	}
	
	/**
	 * Validated trial plugins are consulted first and validated non-trial plugins second, so the
	 * result is true when any plugin, trial or not, reports isValidated, and false with no
	 * plugins.
	 */
	public final boolean isLicensed() {
		boolean result = false;
		
		// Check if there is any allowing trial.
		Iterator checkerIterator = this.plugins.iterator();
		while (checkerIterator.hasNext()) {
			final LicenseChecker checker = (LicenseChecker) checkerIterator.next();
			if (checker.isTrial() && checker.isValidated()) {
				result = true;
				break;
			} else {
				continue;
			}
		}
		
		// If none trial is allowed, check the remaining plugins.
		if (!result) {
			checkerIterator = this.plugins.iterator();
			while (checkerIterator.hasNext()) {
				final LicenseChecker checker = (LicenseChecker) checkerIterator.next();
				if (checker.isTrial()) {
					// Trial should be bypassed in this branch.
					continue;
				} else {
					if (checker.isValidated()) {
						result = true;
						break;
					} else {
						continue;
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * Uses the plugins' isLicensed rather than isValidated, so a BaseInAppPlugin, which returns
	 * true by default, makes this true; false with no plugins.
	 */
	public final boolean hasActivePlugin() {
		final boolean result = false;
		
		Iterator checkerIterator = this.plugins.iterator();
		while (checkerIterator.hasNext()) {
			final LicenseChecker checker = (LicenseChecker) checkerIterator.next();
			if (checker.isLicensed()) {
				return true;
			} else {
				continue;
			}
		}
		return result;
	}
	
	public final Activity getActivity() {
		return (this.activityRef == null) ? null : (Activity) this.activityRef.get();
	}
	
	/**
	 * Returns null here, so GooglePlayPlugin creates its own BillingService; a subclass can
	 * override this to hand plugins a shared service.
	 */
	public Service getService() {
		return null;
	}

	/**
	 * Pending once after an update: the stored version differs from the installed one (none stored on a first install).
	 */
	public final boolean isWhatsNewPending() {
		int versionCode;
		try {
			versionCode = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// If the own package cannot be resolved, nothing is pending and nothing is stored.
			return false;
		}
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
		// Defaulting to the installed version makes a missing entry compare equal. Example: stored
		// 5, installed 6 gives true once, and the write below makes the next call false.
		final int lastVersionCode = prefs.getInt("whatsnew_version", versionCode);
		// Written on every call before returning, so the first caller consumes the flag; commit
		// writes synchronously.
		prefs.edit().putInt("whatsnew_version", versionCode).commit();
		return lastVersionCode != versionCode;
	}

	public final void showWhatsNewDialog(Activity activity) {
		// Shows the dialog whether or not isWhatsNewPending is true; callers decide when to call
		// it.
		new WhatsNewDialog(activity, 2, null).show();
	}
	
}
