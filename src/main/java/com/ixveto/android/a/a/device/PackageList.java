/*
 * Builds a new mutable, raw-typed list on each call. It holds three package names that Codec
 * decodes from the encoded texts kept in DeviceController.
 */
package com.ixveto.android.a.a.device;

import com.ixveto.android.lib.core.Codec;

import java.util.LinkedList;
import java.util.List;

/**
 * Packages a kill never touches: the superuser managers.
 */
public final class PackageList {

	private PackageList() {
	}

	public static List getPackageNames() {
		List packageNames = new LinkedList();
		packageNames.add(Codec.decode(DeviceController.firstEncodedText));
		packageNames.add(Codec.decode(DeviceController.secondEncodedText));
		packageNames.add(Codec.decode(DeviceController.thirdEncodedText));
		return packageNames;
	}
}
