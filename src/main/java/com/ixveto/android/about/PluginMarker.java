package com.ixveto.android.about;

import com.ixveto.android.lib.common.Releasable;

/**
 * Marker interface.
 */
public interface PluginMarker extends Releasable {

}
