/*
 * Builds an alert dialog around a WebView that loads a page under the about URL. It shows an
 * upgrade or what's-new title and a new-user or what's-new page. A rate button appears for
 * returning users, and an OK button uses ConfirmClickListener. Both listeners receive the dialog
 * itself. release drops its context and confirm listener, so it must follow any use of them.
 */
package com.ixveto.android.about;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.ixveto.android.lib.core.Releasable;

public final class WhatsNewDialog extends AlertDialog implements Releasable {
	/**
	 * Package-private so RateClickListener can open the market with it.
	 */
	Context context = null;

	private boolean upgradeMode = false;

	DialogInterface.OnClickListener confirmListener = null;

	// a mode above 3 shows the upgrade title, a mode of 1 or less the new user page
	public WhatsNewDialog(Context context, int versionMode,
			DialogInterface.OnClickListener listener) {
		super(context);
		this.context = context;
		this.confirmListener = listener;
		this.upgradeMode = versionMode > 3;
		setTitle(context.getString(upgradeMode ? R.string.title_dialog_upgrade
				: R.string.title_dialog_whatsnew));

		// For a mode of 2 or 3, the title is what's new, the page is whatisnew.htm and the rate
		// button is shown; a mode of 4 shows the same page under the upgrade title.
		boolean isNewUser = versionMode <= 1;

		WebView whatsnew = new WebView(context);
		// The page name is appended directly, so about_url must end with a path separator.
		whatsnew.loadUrl(new StringBuilder(context.getString(R.string.about_url))
				.append(isNewUser ? "newuser.htm" : "whatisnew.htm").toString());
		whatsnew.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));

		if (!isNewUser) {
			setButton(context.getString(R.string.rate_title),
					new RateClickListener(this));
		}

		setButton2(context.getString(R.string.ok),
				new ConfirmClickListener(this));

		setView(whatsnew);
	}

	@Override
	public final void release() {
		confirmListener = null;
		context = null;
	}
}
