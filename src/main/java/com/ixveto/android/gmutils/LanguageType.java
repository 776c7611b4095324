/*
 * Language choices: Chinese and English, each plain or with a "_vc" variant.
 */
package com.ixveto.android.gmutils;

public enum LanguageType {
	chs,chs_vc,eng,eng_vc
	
}
