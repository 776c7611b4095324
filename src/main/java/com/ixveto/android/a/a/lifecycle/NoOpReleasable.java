/*
 * A ReleasableComponent whose release does nothing, for when nothing is held.
 */
package com.ixveto.android.a.a.lifecycle;

public final class NoOpReleasable implements ReleasableComponent {

	@Override
	public final void release() {

	}
}
