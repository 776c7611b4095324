/*
 * Save button handler that sends the user to the home screen through the launcher, then clears the
 * activity's handler.
 */
package com.ixveto.android.taskkiller.widget;

import android.view.View;

/**
 * Save button: go to the home screen.
 * 
 *
 */
final class SaveClickListener implements View.OnClickListener {
	
	final MainActivity activity;

	SaveClickListener(MainActivity activity) {
		this.activity = activity;		
	}
	
	@Override
	public final void onClick(View v) {
		this.activity.launcher.goHome();
		this.activity.handler.clear();
	}
}
