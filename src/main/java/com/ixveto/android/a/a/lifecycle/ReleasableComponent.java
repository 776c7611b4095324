/*
 * Adds no members to Releasable; NoOpReleasable implements it in this lifecycle package.
 */
package com.ixveto.android.a.a.lifecycle;

import com.ixveto.android.lib.core.Releasable;

public interface ReleasableComponent extends Releasable {
}
