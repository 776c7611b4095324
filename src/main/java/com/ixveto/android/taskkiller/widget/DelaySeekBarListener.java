package com.ixveto.android.taskkiller.widget;

import android.widget.SeekBar;

/**
 * Set the next repeat detect delay (30 to 300).
 * 
 *
 */
final class DelaySeekBarListener implements SeekBar.OnSeekBarChangeListener {
	
	final MainActivity activity;

	DelaySeekBarListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, 
			                            int progress,
			                            boolean fromUser) {

		// Progress runs 0 to 270 (max set in onCreate), so the threshold is 30 to 300; the initial
		// progress 50 gives 80.
		this.activity.connection.setThreshold(progress + 30);
		MainActivity.updateDelayViews(this.activity, progress, fromUser);
	}

	/*
	 * Starts a new touch gesture.
	 * 
	 */
	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
		//	Do-Nothing
	}
	
	/*
	 * Ends a touch gesture.
	 * 
	 */
	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		//	Do-Nothing
	}
}
