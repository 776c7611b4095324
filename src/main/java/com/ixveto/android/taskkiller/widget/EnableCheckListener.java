/*
 * Reacts to the shake-mode checkbox by sending the new state to the connection, then sets the
 * delay seek bar and shows a short toast from the state read back.
 */
package com.ixveto.android.taskkiller.widget;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.ixveto.android.about.IconToast;
import com.ixveto.android.about.ResourceType;
import com.ixveto.android.about.ResourceValue;
import com.ixveto.android.taskkiller.widget.R;

/**
 * Enable/disable the shake mode.
 * 
 *
 */
final class EnableCheckListener implements CompoundButton.OnCheckedChangeListener {
	
	final MainActivity activity;

    EnableCheckListener(MainActivity activity) {
    	this.activity = activity;
    }

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		
		// While the activity's suppressListener flag is set, changes are ignored entirely, with
		// nothing sent and no toast.
		if (!this.activity.suppressListener) {
			this.activity.connection.setShakeMode(isChecked);
		    // The seek bar and message follow the value read back, not isChecked, so they show
		    // what the connection holds.
		    boolean checked = this.activity.connection.isShakeModeEnabled();
		    this.activity.delaySeekBar.setEnabled(checked);
		
		    IconToast.show(this.activity, 
				           new ResourceValue(ResourceType.ResourceId, R.drawable.ic_lock_idle_busy), 
				           this.activity.getString(checked ? R.string.infomsg_repeatMediateEnabled : R.string.infomsg_repeatMediateDisabled),
				           Toast.LENGTH_SHORT);
		}
	}
}
