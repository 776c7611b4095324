/*
 * Lists the app stores a build can target: Google or Amazon.
 */
package com.ixveto.android.lib.core;

public enum MarketType {
	Google, Amazon
}
