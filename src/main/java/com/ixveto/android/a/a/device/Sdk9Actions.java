package com.ixveto.android.a.a.device;

/**
 * Serves level 9 and every newer level, and adds nothing to Sdk8Actions.
 */
final class Sdk9Actions extends Sdk8Actions {

	Sdk9Actions(DeviceController owner) {
		super(owner);
	}
}
