/*
 * Named device makers, with Unknown as one further constant.
 */
package com.ixveto.android.a.a.device;

public enum Manufacturer {
	Unknown, HTC, SAMSUNG, ZTE
}
