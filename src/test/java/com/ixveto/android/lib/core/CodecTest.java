package com.ixveto.android.lib.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import android.util.Base64;

import com.ixveto.android.a.a.device.Base64Codec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class CodecTest {

	@Test
	public void base64FollowsAndroidsDefaultRulesBothWays() {
		// A fixed seed gives the same data on every run. Lengths 0 to 129 cover all three padding
		// cases and reach Android's 76-character line wrap.
		Random random = new Random(7);
		for (int length = 0; length < 130; length++) {
			byte[] data = new byte[length];
			random.nextBytes(data);
			byte[] encoded = Base64Codec.encode(data);
			assertArrayEquals(Base64.encode(data, Base64.DEFAULT), encoded);
			assertArrayEquals(data, Base64Codec.decode(encoded));
		}
		// Decoding skips CR and LF inside the input, but any other foreign character is an error.
		assertEquals("ab", new String(Base64Codec.decode("YW\r\nI".getBytes())));
		try {
			Base64Codec.decode("YW*I".getBytes());
			fail("an illegal character");
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void sizesAreFormattedInTheirUnit() {
		assertEquals("512B", Codec.formatSize(512));
		assertEquals("1.50KB", Codec.formatSize(1536));
		assertEquals("3.00MB", Codec.formatSize(3 * 1024 * 1024));
	}

	@Test
	public void cryptoRoundTripsAndNeedsItsKey() throws Exception {
		// Same key and same text give the same result, so encryption is deterministic.
		String secret = Crypto.encrypt("key", "000000000000000");
		assertEquals(secret, Crypto.encrypt("key", "000000000000000"));
		assertNotEquals(secret, Crypto.encrypt("other", "000000000000000"));
		assertEquals("000000000000000", Crypto.decrypt("key", secret));
		try {
			// Decrypting with the wrong key must throw rather than return other text; any
			// exception counts.
			Crypto.decrypt("other", secret);
			fail("decrypted with another key");
		} catch (Exception expected) {
		}
	}
}
