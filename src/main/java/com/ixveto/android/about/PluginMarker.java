package com.ixveto.android.about;

import com.ixveto.android.lib.core.Releasable;

/**
 * Marker interface.
 */
public interface PluginMarker extends Releasable {

}
