package com.ixveto.android.a.a.device;

/**
 * Adds nothing to BaseActions and keeps the chain for later levels.
 */
class Sdk4Actions extends BaseActions {

	Sdk4Actions(DeviceController owner) {
		super(owner);
	}
}
