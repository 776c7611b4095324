/*
 * Two region choices, Global and Chinese, with no behaviour attached.
 */
package com.ixveto.android.about;

public enum Region {

	Global, Chinese;

}
