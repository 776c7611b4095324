/*
 * Mutable holder of total and available memory in bytes, both 0 until MemoryReader sets them.
 */
package com.ixveto.android.memory;

public final class MemorySnapshot {

	public long totalBytes;
	public long availableBytes;
	
	public MemorySnapshot() {
		this.totalBytes = 0;
		this.availableBytes = 0;
	}
}
