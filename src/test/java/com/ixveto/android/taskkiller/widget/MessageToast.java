package com.ixveto.android.taskkiller.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * As Android does for the app's target, a text toast gets a LinearLayout holding its message.
 */
@Implements(Toast.class)
public class MessageToast extends ShadowToast {

	/**
	 * The toast gets both setText and a LinearLayout holding a TextView. The text serves
	 * ShadowToast's lookup, and the view serves code that reads the toast's view.
	 */
	@Implementation
	protected static Toast makeText(Context context, CharSequence text, int duration) {
		Toast toast = new Toast(context);
		toast.setText(text);
		LinearLayout layout = new LinearLayout(context);
		TextView message = new TextView(context);
		message.setText(text);
		layout.addView(message);
		toast.setView(layout);
		toast.setDuration(duration);
		return toast;
	}
}
