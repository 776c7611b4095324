/*
 * Lets long-running work poll whether its owner asked it to stop.
 */
package com.ixveto.android.lib.core;

public interface Cancellable {

	boolean isCancelled();
}
