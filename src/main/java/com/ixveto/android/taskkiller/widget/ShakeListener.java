/*
 * Callback interface with one no-argument method, onShake; ShakeKillCallback implements it to
 * trigger killing.
 */
package com.ixveto.android.taskkiller.widget;

public interface ShakeListener {
	public void onShake();
}
