package com.ixveto.android.a.a.device;

final class Sdk9Actions extends Sdk8Actions {

	final DeviceController owner;

	Sdk9Actions(DeviceController owner) {
		super(owner);
		this.owner = owner;
	}
}
