/*
 * Click handler that launches a task manager: it looks up the Pro app-manager package first, falls
 * back to the basic one, and launches whichever is installed, otherwise offering to install it.
 */
package com.ixveto.android.taskkiller.widget;

import android.content.pm.PackageInfo;
import android.view.View;

import com.ixveto.android.lib.core.ExceptionFormatter;
import com.ixveto.android.lib.core.Logger;
import com.ixveto.android.about.ConfirmDialogs;
import com.ixveto.android.gmutils.AppType;
import com.ixveto.android.gmutils.GmResources;
import com.ixveto.android.taskkiller.widget.R;

/**
 * Launch task manager button.
 * 
 *
 */
final class TaskManagerClickListener implements View.OnClickListener {
	
	final MainActivity activity;

	TaskManagerClickListener(MainActivity activity) {
		this.activity = activity;	
	}

	@Override
	public final void onClick(View v) {
		PackageInfo info = null;
		
		// When the package is not installed, getPackageInfo throws; the exception is only logged
		// and info stays null, which triggers the fallback lookup.
		String packageName = GmResources.appClassName(AppType.GmAppMgrPro);
		try {
			info = 
					this.activity.
					getPackageManager().
					getPackageInfo(packageName, 0);
		} 
		catch (Exception e) {
			Logger.log(this, 
					   ExceptionFormatter.format(e));
		}
		
		if (info == null) {
			packageName = GmResources.appClassName(AppType.GmAppMgr);
			try {
				info = 
						this.activity.
						getPackageManager().
						getPackageInfo(packageName, 0);
			} 
			catch (Exception e) {
				Logger.log(this, 
						   ExceptionFormatter.format(e));
			}
		}
		
		// After a launch the handler is cleared, as the save button does; otherwise a confirm
		// dialog offers the install through InstallDialogListener.
		if (info != null) {
			this.activity.launcher.launchApp(info.packageName);
			this.activity.handler.clear();
		}
		else {
			ConfirmDialogs.showConfirmDialog(this.activity, 
				                             activity.getString(R.string.notes_install), 
				                             new InstallDialogListener(this));
		}
	}
}
