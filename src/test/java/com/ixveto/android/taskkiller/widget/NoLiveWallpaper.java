package com.ixveto.android.taskkiller.widget;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device has no live wallpaper. Stands in for Robolectric's own wallpaper shadow, which on SDK 35 needs a
 * class (WallpaperDescription) that its android-all jar lacks.
 */
@Implements(WallpaperManager.class)
public class NoLiveWallpaper {

	@Implementation
	protected WallpaperInfo getWallpaperInfo() {
		// Android returns null here when the wallpaper is not a live one.
		return null;
	}
}
