package com.ixveto.android.a.a.device;

class Sdk4Actions extends BaseActions {
	final DeviceController owner;

	Sdk4Actions(DeviceController owner) {
		super(owner);
		this.owner = owner;
	}
}
