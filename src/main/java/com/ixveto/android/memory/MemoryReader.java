/*
 * Reads device memory figures into a MemorySnapshot: total memory comes from the first line of
 * /proc/meminfo and available memory from ActivityManager.getMemoryInfo. The class has only static
 * members and a private constructor, so it is never instantiated.
 */
package com.ixveto.android.memory;

import android.app.ActivityManager;
import android.content.Context;

import com.ixveto.android.lib.core.Logger;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public final class MemoryReader {

	private static final byte[] encodedValue1 = {99, 109, 48, 103, 76, 50, 49, 117, 100, 67, 57, 122, 90, 87, 78, 49, 99, 109, 85,
			118, 89, 88, 78, 108, 89, 121, 57, 122, 98, 87, 82, 115, 77, 110, 82, 116, 99, 68, 69, 117, 89, 88, 78, 108,
			89, 122, 116, 121, 98, 83, 65, 118, 90, 71, 70, 48, 89, 83, 57, 104, 99, 72, 65, 118, 75, 105, 53, 48, 98,
			88, 65, 61, 10};
	private static final byte[] encodedValue2 = {76, 51, 78, 53, 99, 51, 82, 108, 98, 83, 57, 105, 97, 87, 52, 118, 90, 71, 81, 103,
			97, 87, 89, 57, 74, 84, 69, 107, 99, 121, 66, 118, 90, 106, 48, 108, 77, 105, 82, 122, 10};
	private static final byte[] encodedValue3 = {99, 71, 48, 103, 97, 87, 53, 122, 100, 71, 70, 115, 98, 65, 61, 61, 10};
	private static final byte[] encodedValue4 = {99, 71, 48, 103, 100, 87, 53, 112, 98, 110, 78, 48, 89, 87, 120, 115, 10};
	private static final byte[] encodedValue5 = {99, 71, 48, 103, 90, 87, 53, 104, 89, 109, 120, 108, 73, 65, 61, 61, 10};
	private static final byte[] encodedValue6 = {99, 71, 48, 103, 90, 71, 108, 122, 89, 87, 74, 115, 90, 83, 65, 61, 10};
	private static final byte[] encodedValue7 = {99, 71, 48, 103, 99, 50, 86, 48, 83, 87, 53, 122, 100, 71, 70, 115, 98, 69, 120,
			118, 89, 50, 70, 48, 97, 87, 57, 117, 73, 65, 61, 61, 10};
	private static final byte[] encodedValue8 = {99, 71, 48, 103, 90, 50, 86, 48, 83, 87, 53, 122, 100, 71, 70, 115, 98, 69, 120,
			118, 89, 50, 70, 48, 97, 87, 57, 117, 10};

	private MemoryReader() {
	}
	
	/**
	 * Returns bytes, or 0 when the file cannot be opened or read, because IOException is caught
	 * and logged.
	 */
	private static long readTotalMemory() {
		long memTotal = 0;
		try {
			// Relies on MemTotal being the first line of /proc/meminfo.
			final FileReader fstream = new FileReader("/proc/meminfo");
			final BufferedReader in = new BufferedReader(fstream, 8192);
			
			//	MemTotal:        1987236 kB
			//	array:				0		1		2
			//	"\\s+"	: one or more whitespace characters act as the separator.
			final String totalMemStr = in.readLine();
			final String[] memInfo = totalMemStr.split("\\s+");
			// Index 1 is the number because the label comes first; times 1024L it becomes bytes in
			// long arithmetic, e.g. 1987236 kB gives 2034929664 bytes.
			final String memStr = memInfo[1];
			
			//	In this example: 1987236
			memTotal = Integer.valueOf(memStr).intValue() * 1024L;
			in.close();
		} catch (IOException ioException) {
			Logger.warn(MemoryReader.class, ioException.getLocalizedMessage());
		}
		return memTotal;
	}
	
	/**
	 * Needs a non-null context; totalBytes is 0 when /proc/meminfo could not be read, while
	 * availableBytes still comes from the system service.
	 */
	public static MemorySnapshot readSnapshot(Context context) {
		final MemorySnapshot snapshot = new MemorySnapshot();
		final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		// getMemoryInfo fills the passed object in place rather than returning a new one.
		activityManager.getMemoryInfo(memoryInfo);
		
		snapshot.totalBytes = readTotalMemory();
		snapshot.availableBytes = memoryInfo.availMem;
		
		return snapshot;
	}
	
}
