/*
 * Receives licence events carrying a status, a message id, an error id and a payload.
 */
package com.ixveto.android.about;

public interface LicenseEventListener {

	void onLicenseEvent(int status, int messageId, int errorId, Object data);
}
