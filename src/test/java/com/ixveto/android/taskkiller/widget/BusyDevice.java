package com.ixveto.android.taskkiller.widget;

import android.app.ActivityManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * A busy device: while a test holds the latch, listing the running processes waits, so a kill stays in progress.
 */
@Implements(ActivityManager.class)
public class BusyDevice extends ShadowActivityManager {

	/**
	 * Starts already counted down, so other tests pass straight through. A test installs a latch
	 * of 1 to hold process listing until it calls countDown(). The field is volatile so the kill
	 * thread sees the new latch.
	 */
	static volatile CountDownLatch busy = new CountDownLatch(0);

	@Implementation
	protected List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses() {
		try {
			busy.await();
		} catch (InterruptedException e) {
			// Keeps the interrupt flag set and lists the processes anyway.
			Thread.currentThread().interrupt();
		}
		return super.getRunningAppProcesses();
	}
}
