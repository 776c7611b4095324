package com.ixveto.android.lib.core;

public final class Keys {

	/** Base64 of the key that encrypts stored settings. */
	public static final byte[] defaultKey = "Z210YXNraWxsZXJ3aWRnZXQ=\n".getBytes();

	/** Base64 of the mark a verified licence holds. */
	public static final byte[] validMark = "dmFsaWQ=\n".getBytes();

	private Keys() {
	}
}
