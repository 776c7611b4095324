/*
 * On connection, copies the threshold and shake-mode flag from the activity's connection into its
 * views.
 */
package com.ixveto.android.taskkiller.widget;

/**
 * Widget service connection listener.
 * 
 *
 */
final class ConnectionStateListener implements ConnectionListener {
	
	final MainActivity activity;

	ConnectionStateListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onConnected() {
	    int threshold = this.activity.connection.getThreshold();
	    // The delay view gets the threshold minus 30, so a threshold of 45 is shown as 15.
	    MainActivity.updateDelayViews(this.activity, threshold - 30, true);
		
		boolean checked = this.activity.connection.isShakeModeEnabled();
		MainActivity.updateShakeModeCheck(this.activity, checked);
	}
}
