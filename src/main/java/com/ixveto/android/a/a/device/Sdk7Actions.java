package com.ixveto.android.a.a.device;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;

class Sdk7Actions extends Sdk6Actions {

	Sdk7Actions(DeviceController owner) {
		super(owner);
	}

	/**
	 * Returns null when there is no context, when there is no WallpaperInfo (a non-live
	 * wallpaper), or when the info has no component.
	 */
	@Override
	public final String getWallpaperPackage() {
		String packageName = null;

		if (this.owner.context != null) {
			WallpaperManager wallpaperManager = WallpaperManager
					.getInstance(this.owner.context);

			WallpaperInfo wallpaperInfo = wallpaperManager.getWallpaperInfo();

			if (wallpaperInfo != null) {
				ComponentName componentName = wallpaperInfo.getComponent();

				if (componentName != null) {
					packageName = componentName.getPackageName();
				}
			}
		}

		return packageName;
	}
}
