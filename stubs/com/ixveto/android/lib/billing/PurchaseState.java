/*
 * Stand-in for Google Play in-app billing: the state of a purchase.
 */
package com.ixveto.android.lib.billing;

public enum PurchaseState {
	PURCHASED, CANCELED
}
