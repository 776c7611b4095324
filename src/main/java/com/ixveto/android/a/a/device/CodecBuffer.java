/*
 * Shared output state for the codecs: buffer receives the bytes and length counts how many were
 * written.
 */
package com.ixveto.android.a.a.device;

abstract class CodecBuffer {

	public int length;

	public byte buffer[];
}
