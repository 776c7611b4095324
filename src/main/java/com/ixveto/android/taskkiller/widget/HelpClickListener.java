/*
 * Shows a long toast with the busy icon and the help title string each time the view is tapped; it
 * keeps no state beyond the activity.
 */
package com.ixveto.android.taskkiller.widget;

import android.view.View;
import android.widget.Toast;

import com.ixveto.android.about.IconToast;
import com.ixveto.android.about.ResourceType;
import com.ixveto.android.about.ResourceValue;
import com.ixveto.android.taskkiller.widget.R;

/**
 * Image click listener.
 * 
 *
 */
final class HelpClickListener implements View.OnClickListener {
	
	final MainActivity activity;

	HelpClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// Only the title string is shown, in a toast rather than a dialog.
		IconToast.show(this.activity, 
					   new ResourceValue(ResourceType.ResourceId, 
							   			 R.drawable.ic_lock_idle_busy),
					   this.activity.getString(R.string.alertdlg_title_help),
					   Toast.LENGTH_LONG);
	}
}
