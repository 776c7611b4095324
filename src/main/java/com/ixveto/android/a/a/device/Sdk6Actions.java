package com.ixveto.android.a.a.device;

class Sdk6Actions extends Sdk5Actions {

	final DeviceController owner;

	Sdk6Actions(DeviceController owner) {
		super(owner);
		this.owner = owner;
	}
}
