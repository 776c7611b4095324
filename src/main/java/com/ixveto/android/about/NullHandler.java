/*
 * A PluginMarker whose release method does nothing.
 */
package com.ixveto.android.about;

public final class NullHandler implements
        PluginMarker {

    @Override
    public final void release() {
        // nothing to release
    }
}
