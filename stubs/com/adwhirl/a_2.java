/*
 * Stand-in for AdWhirl's generic ad callback interface.
 */
package com.adwhirl;

public interface a_2 {

	void adWhirlGeneric();
}
