/*
 * Dialog button handler that opens the market page for the basic app-manager package, reaching the
 * launcher through the activity of the TaskManagerClickListener that created it, whichever button
 * was pressed.
 */
package com.ixveto.android.taskkiller.widget;

import android.content.DialogInterface;

import com.ixveto.android.gmutils.AppType;
import com.ixveto.android.gmutils.GmResources;

/**
 * Install/noop dialog button.
 * 
 *
 */
final class InstallDialogListener implements DialogInterface.OnClickListener {
	
	final TaskManagerClickListener listener;

	InstallDialogListener(TaskManagerClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		String packageName = GmResources.appClassName(AppType.GmAppMgr);
		this.listener.activity.launcher.openMarket(packageName);
	}
}
