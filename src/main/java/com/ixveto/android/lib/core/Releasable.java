/*
 * Lets an object free the resources it holds when asked.
 */
package com.ixveto.android.lib.core;

public interface Releasable {

	void release();
}
