/*
 * A thread with two volatile flags that other threads read. cancel sets cancelled for the running
 * work to poll, and finish, called on the thread itself, sets finished. Nothing interrupts the
 * thread.
 */
package com.ixveto.android.lib.core;

public class CancellableThread extends Thread implements Cancellable {

	private volatile boolean cancelled = false;

	private volatile boolean finished = false;

	@Override
	public final boolean isCancelled() {
		return cancelled;
	}

	public final Cancellable getCancellable() {
		return this;
	}

	/**
	 * Mark the calling thread's work as done.
	 */
	public static void finish() {
		Thread current = Thread.currentThread();
		if (current instanceof CancellableThread) {
			((CancellableThread) current).finished = true;
		}
	}

	public static boolean isIdle(CancellableThread thread) {
		// A thread counts as idle when it is null, marked finished, or no longer alive.
		return thread == null || thread.finished || !thread.isAlive();
	}

	/**
	 * Returns null so a caller can cancel and clear its field in one statement: t = cancel(t).
	 */
	public static CancellableThread cancel(CancellableThread thread) {
		if (thread != null) {
			thread.cancelled = true;
		}
		return null;
	}
}
