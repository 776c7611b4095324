/*
 * Encodes bytes as Base64 into the inherited buffer at length. Each three input bytes become four
 * alphabet characters, and the tail is padded with '='. A line break follows every 19 groups, and
 * one ends the output.
 */
package com.ixveto.android.a.a.device;

/**
 * Base64 encoder with Android's default rules: padding, a line break after every 76 characters and at the end.
 */
final class Base64Encoder extends CodecBuffer {

	private static final byte[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
			.getBytes();

	final boolean doPadding = true;

	final boolean breakLines = true;

	final boolean useCrlf = false;

	private void put(int value) {
		buffer[length++] = ALPHABET[value & 0x3f];
	}

	private void newLine() {
		if (useCrlf) {
			buffer[length++] = '\r';
		}
		buffer[length++] = '\n';
	}

	void process(byte[] input, int inputLength) {
		int groups = 0;
		int i = 0;

		// Each full 3-byte group packs 24 bits. Shifts of 18, 12, 6 and 0 pick four 6-bit indices,
		// and put masks each with 0x3f.
		for (; i + 3 <= inputLength; i += 3) {
			int bits = (input[i] & 0xff) << 16 | (input[i + 1] & 0xff) << 8 | (input[i + 2] & 0xff);
			put(bits >> 18);
			put(bits >> 12);
			put(bits >> 6);
			put(bits);
			// 19 groups times 4 characters give 76 characters per line.
			if (breakLines && ++groups == 19) {
				newLine();
				groups = 0;
			}
		}

		int rest = inputLength - i;
		if (rest > 0) {
			// With rest 1 the output is two characters plus "==". With rest 2 it is three
			// characters plus "=".
			int bits = (input[i] & 0xff) << 16 | (rest == 2 ? (input[i + 1] & 0xff) << 8 : 0);
			put(bits >> 18);
			put(bits >> 12);
			if (rest == 2) {
				put(bits >> 6);
			} else if (doPadding) {
				buffer[length++] = '=';
			}
			if (doPadding) {
				buffer[length++] = '=';
			}
			groups++;
		}

		// If the input is a multiple of 57 bytes, groups was reset to 0, so no second newline is
		// added. Empty input writes nothing.
		if (breakLines && groups > 0) {
			newLine();
		}
	}
}
