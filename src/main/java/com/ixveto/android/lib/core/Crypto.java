/*
 * Encrypts and decrypts strings with AES, carrying the cipher text as Base64 through Base64Codec.
 * The key text is hashed with SHA-256, and the same key text must be used both ways.
 */
package com.ixveto.android.lib.core;

import com.ixveto.android.a.a.device.Base64Codec;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Symmetric AES cipher; the key is derived from a text, the cipher text is Base64.
 */
public final class Crypto {

	private Crypto() {
	}

	private static Cipher cipher(int mode, String key) throws Exception {
		byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes("UTF-8"));
		// PKCS5 padding lets plain text of any length fill whole 16-byte blocks.
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		// Offset 0 and length 16 take the first half of the 32-byte digest, giving an AES-128 key.
		cipher.init(mode, new SecretKeySpec(digest, 0, 16, "AES"));
		return cipher;
	}

	public static String encrypt(String key, String text) throws Exception {
		return new String(Base64Codec.encode(cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes("UTF-8"))));
	}

	public static String decrypt(String key, String text) throws Exception {
		return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64Codec.decode(text.getBytes())), "UTF-8");
	}
}
