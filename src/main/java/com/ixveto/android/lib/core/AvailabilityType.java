/*
 * Lists the availability backends a build can pick: none or UMeng.
 */
package com.ixveto.android.lib.core;

public enum AvailabilityType {
	None, UMeng
}
