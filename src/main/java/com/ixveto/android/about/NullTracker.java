/*
 * Default tracker that records nothing. isEnabled reports false, and the event, error and config
 * calls do nothing. onPause and onResume only log an "Unsupported Operation" error.
 */
package com.ixveto.android.about;

import android.content.Context;
import com.ixveto.android.lib.core.Logger;

public class NullTracker implements
        AnalyticsTracker {

    @Override
    public void release() {
        // nothing to release
    }

    @Override
    public void onPause( Context context ) {
        // Reached on every TrackerHost.onPause when no subclass supplies another tracker, so each
        // pause logs this error.
        Logger.error( this, "Unsupported Operation" );
    }

    @Override
    public void onResume( Context context ) {
        Logger.error( this, "Unsupported Operation" );
    }

    @Override
    public void onError( Context context ) {
        // nothing
    }

    @Override
    public void updateOnlineConfig( Context context ) {
        // nothing
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void trackEvent( Context context, String category, String label ) {
    }

}
