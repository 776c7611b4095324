package com.ixveto.android.a.a.device;

/**
 * Adds nothing to Sdk5Actions and keeps the chain for later levels.
 */
class Sdk6Actions extends Sdk5Actions {

	Sdk6Actions(DeviceController owner) {
		super(owner);
	}
}
