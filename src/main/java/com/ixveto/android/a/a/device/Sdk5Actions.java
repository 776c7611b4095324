package com.ixveto.android.a.a.device;

class Sdk5Actions extends Sdk4Actions {

	final DeviceController owner;

	Sdk5Actions(DeviceController owner) {
		super(owner);
		this.owner = owner;
	}
}
