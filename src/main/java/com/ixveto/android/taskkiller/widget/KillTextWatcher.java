/*
 * Watches one of the activity's two kill-message fields and, after every edit, saves its text to
 * default shared preferences under the start or end key. KillServiceBinder and KillHandler read
 * those keys when they show their toasts. The field is held weakly and matched by identity against
 * activity.startKillText and activity.endKillText; a field that is neither is ignored.
 */
package com.ixveto.android.taskkiller.widget;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.ixveto.android.lib.core.Releasable;

import java.lang.ref.WeakReference;

final class KillTextWatcher implements TextWatcher, Releasable {
		final MainActivity activity;
		private WeakReference editTextRef = null;

		public KillTextWatcher(MainActivity activity, EditText editText) {
			this.activity = activity;
			editTextRef = new WeakReference(editText);
		}

		@Override
		public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
			// Nothing to do
		}

		@Override
		public final void onTextChanged(CharSequence s, int start, int before, int count) {
			// Nothing to do
		}

		@Override
		public final void afterTextChanged(Editable s) {
			String text = "";

			// A null Editable is saved as an empty string.
			if (null != s) {
				text = s.toString();
			}

			if (activity.startKillText == editTextRef.get()) {
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);

				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("STR_TASKILLERWIDGET_ITEM_GENERAL_STARTKILLTEXT_KEY", text);
				editor.commit();
			} else if (activity.endKillText == editTextRef.get()) {
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);

				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("STR_TASKILLERWIDGET_ITEM_GENERAL_ENDKILLTEXT_KEY", text);
				editor.commit();
			}
		}

		@Override
		public final void release() {
			// afterTextChanged must not run after this, since editTextRef is then null.
			editTextRef.clear();
			editTextRef = null;
		}
	}
