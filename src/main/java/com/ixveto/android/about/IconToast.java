/*
 * Shows a Toast centred on screen with an optional icon placed left of the message. The static
 * show builds a fresh instance per call, while repeated display calls on one instance reuse its
 * Toast and icon view, cancelling the previous toast first.
 */
package com.ixveto.android.about;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixveto.android.lib.core.Logger;
import com.ixveto.android.lib.core.Releasable;

public final class IconToast implements Releasable {

	private Context context = null;
	private Toast toast = null;
	private ImageView iconView = null;
	
	public IconToast(Context context) {
		if (context == null) {
			Logger.error(this, "Illegal Argument");
		}
		this.context = context;
	}

	@Override
	public final void release() {
		this.iconView = null;
		this.toast = null;
		this.context = null;
	}

	/**
	 * Synchronized on the class; each call makes its own instance, so no Toast or icon view is
	 * shared between calls.
	 */
	public static synchronized void show(Context context, ResourceValue resValue, String message, int duration) {
		final IconToast loaderToast = new IconToast(context);
		loaderToast.display(resValue, message, duration);
	}
	
	public final synchronized void display(ResourceValue resValue, String message, int duration) {
		
		// On reuse, cancel hides a toast that may still be showing before the new text and
		// duration are applied.
		if (this.toast == null) {
			this.toast = Toast.makeText(this.context, message, duration);
		} else {
			this.toast.cancel();
			this.toast.setText(message);
			this.toast.setDuration(duration);
		}
		this.toast.setGravity(Gravity.CENTER, 0, 0);
		// Casts the Toast's default view to LinearLayout; horizontal orientation plus inserting
		// the icon at index 0 puts it left of the text.
		final LinearLayout toastView = (LinearLayout) this.toast.getView();
		toastView.setOrientation(LinearLayout.HORIZONTAL);
		
		final LinearLayout.LayoutParams toastViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		
		toastViewParams.setMargins(2, 2, 2, 2);
		// The icon view is added to the layout only once per instance; later calls only reset its
		// layout params.
		if (this.iconView == null) {
			this.iconView = new ImageView(this.context);
			this.iconView.setLayoutParams(toastViewParams);
			toastView.addView(this.iconView, 0);
		} else {
			this.iconView.setLayoutParams(toastViewParams);
		}
		
		if (this.iconView != null) {
			// null clears the icon, while a ResourceValue of any other type leaves the previous
			// image in place.
			if (resValue == null) {
				this.iconView.setImageDrawable(null);
			} else if (resValue.getType() == ResourceType.ResourceId) {
				this.iconView.setImageResource(resValue.getResourceId());
			} else if (resValue.getType() == ResourceType.Drawable) {
				this.iconView.setImageDrawable(resValue.getDrawable());
			}
		}
		this.toast.show();
	}
	
}
