/*
 * Lists the usage-tracking backends a build can pick: none or UMeng.
 */
package com.ixveto.android.lib.core;

public enum TrackerType {
	None, UMeng
}
