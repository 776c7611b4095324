/*
 * Builds the settings screen from the settings XML resource. PreferenceActivity stores each value
 * in the default shared preferences.
 */
package com.ixveto.android.taskkiller.widget;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings: show what's new at start.
 */
public class TaskillerSettingsActivity extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
	}
}
