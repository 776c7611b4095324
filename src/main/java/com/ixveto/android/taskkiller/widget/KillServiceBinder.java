/*
 * Implements the remote service interface on top of the kill service. Getters read the service's
 * shared settings object, and each setter updates it and saves it at once, so changes survive a
 * restart. doKill starts a background kill pass with a start toast, or shows an "already in
 * progress" toast while the previous kill thread is still busy.
 */
package com.ixveto.android.taskkiller.widget;

import android.content.SharedPreferences;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.ixveto.android.lib.core.CancellableThread;
import com.ixveto.android.lib.core.Logger;
import com.ixveto.android.lib.core.Releasable;
import com.ixveto.android.about.IconToast;
import com.ixveto.android.about.ResourceType;
import com.ixveto.android.about.ResourceValue;

final class KillServiceBinder extends RemoteServiceStub implements Releasable {
	final TaskKillService service;

	KillServiceBinder(TaskKillService service) {
		this.service = service;
	}

	@Override
	public final void setKillMode(int threshold) {
		// The kill mode value is the shake detector sensitivity; setThreshold clamps it to 30..300
		// before it is saved.
		service.settings.setThreshold(threshold);
		service.settings.saveSettings();
	}

	@Override
	public final int getKillMode() {
		return service.settings.getThreshold();
	}

	@Override
	public final void doKill() throws RemoteException {
		Logger.debug(this, "doKill");
		service.getTracker().trackEvent(service, "tskilsvr", "dokill");
		// A new thread is created only when the previous one, if any, is idle; the field then
		// holds it so later calls and onDestroy can see and cancel it.
		if (CancellableThread.isIdle(service.killThread)) {
			String startText = service.getString(R.string.msg_taskillergs_startkill);
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(service);
			// Start text saved from the activity's text field overrides the default string.
			startText = prefs.getString("STR_TASKILLERWIDGET_ITEM_GENERAL_STARTKILLTEXT_KEY", startText);
			IconToast.show(this.service, new ResourceValue(ResourceType.ResourceId, R.drawable.taskkillericon), startText, Toast.LENGTH_SHORT);

			service.killThread = new KillThread(service);
			service.killThread.start();
		} else {
			IconToast.show(this.service, new ResourceValue(ResourceType.ResourceId, R.drawable.taskkillericon), this.service
					.getString(R.string.msg_taskillergs_alreadyinprogress), Toast.LENGTH_SHORT);
		}
	}

	@Override
	public final String getFavoritePackages() {
		service.getTracker().trackEvent(service, "tskilsvr", "getfav");
		return service.settings.getFavoritePackagesList();
	}

	@Override
	public final boolean getRepeatModeEnabled() {
		return service.settings.isRepeatModeEnabled();
	}

	@Override
	public final long getRepeatModeInterval() {
		return service.settings.getRepeatModeInterval();
	}

	@Override
	public final boolean getShakeModeEnabled() {
		return service.settings.isShakeModeEnabled();
	}

	@Override
	public final boolean getSilentRepeatEnabled() {
		return service.settings.isSilentRepeatEnabled();
	}

	@Override
	public final boolean setFavoritePackages(String packageNames) {
		service.getTracker().trackEvent(service, "tskilsvr", "setfav");
		service.settings.setFavoritePackages(packageNames);
		service.settings.saveSettings();

		// Always returns true; the string is split on semicolons, and an empty string clears all
		// favorites.
		return true;
	}

	@Override
	public final void setRepeatModeEnabled(boolean enabled) {
		service.settings.setRepeatModeEnabled(enabled);
		service.settings.saveSettings();
	}

	@Override
	public final void setRepeatModeInterval(long interval) {
		// Intervals under 60000 ms are ignored by the settings, leaving the previous value, but
		// the save still runs.
		service.settings.setRepeatInterval(interval);
		service.settings.saveSettings();
	}

	@Override
	public final void setShakeModeEnabled(boolean enabled) {
		service.settings.setShakeModeEnabled(enabled);
		service.settings.saveSettings();
	}

	@Override
	public final void setSilentRepeatEnabled(boolean enabled) {
		service.settings.setSilentRepeatEnabled(enabled);
		service.settings.saveSettings();
	}

	@Override
	public final void release() {
		// Nothing to do
	}
}
