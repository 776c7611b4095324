/*
 * Dialog button handler that takes no action on click; it only holds the activity passed at
 * construction.
 */
package com.ixveto.android.taskkiller.widget;

import android.content.DialogInterface;

/**
 * Do nothing on the Dialog.
 * 
 *
 */
final class NoopDialogListener implements DialogInterface.OnClickListener {
	
	final MainActivity activity;

	NoopDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		//	Do-Nothing
	}
}
