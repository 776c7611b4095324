/*
 * Click handler that asks the activity's connection to kill immediately through doKill, with no
 * confirmation or view update.
 */
package com.ixveto.android.taskkiller.widget;

import android.view.View;

/**
 * Kill process immediately.
 * 
 *
 */
final class ResetClickListener implements View.OnClickListener {
	
	final MainActivity activity;

	ResetClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.connection.doKill();
	}
}
