/*
 * Callback interface with one no-argument method, onConnected, for implementers to react to a
 * connection.
 */
package com.ixveto.android.taskkiller.widget;

public interface ConnectionListener {
	public void onConnected();
}
