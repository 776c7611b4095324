/*
 * Decodes Base64 text into a byte array the caller supplies. process packs six bits per symbol
 * into an accumulator and writes three bytes for each four symbols at the inherited length index.
 * It then flushes a partial group at the end.
 */
package com.ixveto.android.a.a.device;

/**
 * Base64 decoder: skips line breaks and white space, accepts missing padding.
 */
final class Base64Decoder extends CodecBuffer {

	Base64Decoder(byte[] output) {
		this.buffer = output;
		this.length = 0;
	}

	private static int valueOf(int c) {
		if (c >= 'A' && c <= 'Z') {
			return c - 'A';
		} else if (c >= 'a' && c <= 'z') {
			return c - 'a' + 26;
		} else if (c >= '0' && c <= '9') {
			return c - '0' + 52;
		} else if (c == '+') {
			return 62;
		} else if (c == '/') {
			return 63;
		}
		return -1;
	}

	/**
	 * Returns false on a bad symbol or a lone trailing symbol. The buffer must have room for three
	 * bytes per four symbols.
	 */
	boolean process(byte[] input, int inputLength) {
		int bits = 0;
		int count = 0;
		boolean padded = false;

		for (int i = 0; i < inputLength; i++) {
			int c = input[i];
			if (c == '\n' || c == '\r' || c == ' ' || c == '\t') {
				continue;
			}
			if (c == '=') {
				padded = true;
				continue;
			}
			int value = valueOf(c);
			// Bytes outside the alphabet fail here, including negative non-ASCII bytes. So does
			// any data symbol after an '='.
			if (value < 0 || padded) {
				return false;
			}
			bits = (bits << 6) | value;
			if (++count == 4) {
				buffer[length++] = (byte) (bits >> 16);
				buffer[length++] = (byte) (bits >> 8);
				buffer[length++] = (byte) bits;
				bits = 0;
				count = 0;
			}
		}

		// One leftover symbol holds only 6 bits, too few for a byte. Two symbols hold 12 bits,
		// whose top 8 are bits >> 4. Three symbols hold 18 bits, split as bits >> 10 and bits >>
		// 2.
		if (count == 1) {
			return false;
		} else if (count == 2) {
			buffer[length++] = (byte) (bits >> 4);
		} else if (count == 3) {
			buffer[length++] = (byte) (bits >> 10);
			buffer[length++] = (byte) (bits >> 2);
		}
		return true;
	}
}
