/*
 * Shows help by loading the URL from the help_url string resource into a WebView that fills the
 * activity.
 */
package com.ixveto.android.license.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.ixveto.android.about.R;

/**
 * The help page.
 */
public class HelpActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		WebView page = new WebView(this);
		page.loadUrl(getString(R.string.help_url));
		setContentView(page);
	}
}
