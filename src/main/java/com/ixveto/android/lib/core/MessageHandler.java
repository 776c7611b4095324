/*
 * A Handler that sends a pooled message with all four fields in one call. clear removes posted
 * callbacks as well as messages.
 */
package com.ixveto.android.lib.core;

import android.os.Handler;

public class MessageHandler extends Handler {

	public final boolean sendMessage(int what, int arg1, int arg2, Object obj) {
		return sendMessage(obtainMessage(what, arg1, arg2, obj));
	}

	/**
	 * Drop every pending message.
	 */
	public final void clear() {
		removeCallbacksAndMessages(null);
	}
}
