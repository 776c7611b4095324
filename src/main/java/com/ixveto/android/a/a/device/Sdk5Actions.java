package com.ixveto.android.a.a.device;

/**
 * Adds nothing to Sdk4Actions and keeps the chain for later levels.
 */
class Sdk5Actions extends Sdk4Actions {

	Sdk5Actions(DeviceController owner) {
		super(owner);
	}
}
