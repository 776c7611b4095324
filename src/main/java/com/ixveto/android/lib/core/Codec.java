package com.ixveto.android.lib.core;

import com.ixveto.android.a.a.device.Base64Codec;

public final class Codec {

	private Codec() {
	}

	public static String decode(byte[] encoded) {
		return new String(Base64Codec.decode(encoded));
	}

	/**
	 * Uses 1024-based units with two decimals: 1536 gives "1.50KB", 3 MiB gives "3.00MB", and 512
	 * gives "512B". The decimal mark follows the default locale.
	 */
	public static String formatSize(long size) {
		if (size >= 1024 * 1024) {
			return String.format("%.2fMB", size / (1024f * 1024f));
		} else if (size >= 1024) {
			return String.format("%.2fKB", size / 1024f);
		}
		return size + "B";
	}
}
