/*
 * Non-instantiable holder with no members besides its private constructor.
 */
package com.ixveto.android.memory;

public final class MemoryUtils {

	private MemoryUtils() {
	}

}
