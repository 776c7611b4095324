/*
 * Converts byte arrays to and from Base64 through Base64Decoder and Base64Encoder, which write
 * into the buffer and length fields of CodecBuffer. This class sizes each buffer and reads back
 * the result.
 */
package com.ixveto.android.a.a.device;

public class Base64Codec {

	private Base64Codec() {
	}

	public static byte[] decode(byte[] input) {
		int safeLength = input.length;

		// This is an upper bound on the decoded size: 25 input bytes give 25*3/4 = 18.
		Base64Decoder decoder = new Base64Decoder(new byte[safeLength * 3 / 4]);

		if (!decoder.process(input, safeLength)) {
			throw new IllegalArgumentException("Illegal Argument");
		}

		// An exact fit returns the buffer itself; otherwise a copy of the first length bytes is
		// returned.
		if (decoder.length == decoder.buffer.length) {
			return decoder.buffer;
		}

		byte[] out = new byte[decoder.length];

		System.arraycopy(decoder.buffer, 0, out, 0, decoder.length);

		return out;
	}

	public static byte[] encode(byte[] input) {
		int length = input.length;

		Base64Encoder encoder = new Base64Encoder();
		int outputLength = (length / 3) * 4;
		switch (length % 3) {
		case 0:
			break;
		case 1:
			if (encoder.doPadding) {
				outputLength += 4;
			} else {
				outputLength += 2;
			}

			break;
		case 2:
			if (encoder.doPadding) {
				outputLength += 4;
			} else {
				outputLength += 3;
			}

			break;
		}

		if (encoder.breakLines && length > 0) {
			// One separator per 57 input bytes. For example, 100 bytes give 33*4+4 = 136, plus 2
			// separators.
			int newLineGroups = (length - 1) / 57 + 1;
			int separatorSize = encoder.useCrlf ? 2 : 1;
			outputLength += newLineGroups * separatorSize;
		}

		encoder.buffer = new byte[outputLength];
		encoder.process(input, length);

		assert encoder.length == outputLength;

		return encoder.buffer;
	}
}
