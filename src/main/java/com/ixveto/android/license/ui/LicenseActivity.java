/*
 * An activity with no page of its own. On creation it attaches itself, calls upgrade on each
 * in-app plugin of the licence, then closes at once.
 */
package com.ixveto.android.license.ui;

import android.os.Bundle;

import com.ixveto.android.about.UpgradableLicenseChecker;

import java.util.Iterator;

/**
 * Donate: asks every in-app purchase plugin for the upgrade.
 */
public class LicenseActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		attachActivity(this);
		Iterator pluginIterator = getLicense().getInAppPlugins().iterator();
		while (pluginIterator.hasNext()) {
			((UpgradableLicenseChecker) pluginIterator.next()).upgrade();
		}
		finish();
	}
}
