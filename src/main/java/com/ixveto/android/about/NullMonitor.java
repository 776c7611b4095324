/*
 * An Availability that does nothing on init or release and always reports itself unavailable.
 */
package com.ixveto.android.about;

import android.content.Context;

public class NullMonitor implements
        Availability {

    @Override
    public final void release() {
        // nothing to release
    }

    @Override
    public void init( Context context ) {
        // nothing
    }

    @Override
    public boolean isAvailable() {
        // Fixed false, regardless of what init received.
        return false;
    }

}
