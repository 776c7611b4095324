/*
 * Holds one analytics tracker, one availability monitor and one handler for a context, and
 * forwards lifecycle and event calls to the tracker. Subclasses choose implementations by
 * overriding createTracker and createMonitor; the default tracker is NullTracker. release() drops
 * all three parts and the context. After that, most forwarders do nothing because they check for
 * null.
 */
package com.ixveto.android.about;

import android.content.Context;
import com.ixveto.android.lib.core.Releasable;

public class TrackerHost implements
        Releasable {

    /**
     * createTracker and createMonitor are called from this constructor. An override therefore runs
     * before the subclass's own field initializers and cannot rely on them.
     */
    public TrackerHost( Context context ) {
        this.context = context;
        this.tracker = createTracker();
        this.monitor = createMonitor();
        this.handler = new NullHandler();
    }

    @Override
    public final void release() {
        // Parts are released in the reverse order of creation. Each reference is set to null
        // afterwards, so a second release() call releases nothing.
        if ( this.handler != null ) {
            this.handler.release();
            this.handler = null;
        }
        if ( this.monitor != null ) {
            this.monitor.release();
            this.monitor = null;
        }
        if ( this.tracker != null ) {
            this.tracker.release();
            this.tracker = null;
        }

        this.context = null;
    }

    /**
     * With the default NullTracker, this method and onResume log an error on every call.
     */
    public final void onPause( final Context context ) {
        if ( this.tracker != null ) {
            this.tracker.onPause( context );
        }
    }

    public final void trackEvent( final Context context, final String category, final String label ) {
        if ( this.tracker != null ) {
            this.tracker.trackEvent( context, category, label );
        }
    }

    public final Context getContext() {
        return this.context;
    }

    public final void onResume( Context context ) {
        if ( this.tracker != null ) {
            this.tracker.onResume( context );
        }
    }

    protected AnalyticsTracker createTracker() {
        return new NullTracker();
    }

    public final void onError( Context context ) {
        if ( this.tracker != null ) {
            this.tracker.onError( context );
        }
    }

    protected Availability createMonitor() {
        return new NullMonitor();
    }

    /**
     * No null check here. It must be called before release(), or tracker is null and this throws
     * NullPointerException.
     */
    public final void updateOnlineConfig( final Context context ) {
        this.tracker.updateOnlineConfig( context );
    }

    public final void initMonitor( final Context context ) {
        if ( this.monitor != null ) {
            this.monitor.init( context );
        }
    }

    /**
     * Like updateOnlineConfig, this dereferences tracker directly, so it must be called before
     * release().
     */
    public final boolean isTrackerEnabled() {
        return this.tracker.isEnabled();
    }

    /**
     * False after release() or when createMonitor returned null. Otherwise the monitor decides.
     */
    public final boolean isMonitorAvailable() {
        boolean ret = false;
        if ( this.monitor != null ) {
            ret = this.monitor.isAvailable();
        }
        return ret;
    }

    private Context context = null;

    private AnalyticsTracker tracker = null;

    private Availability monitor = null;

    private PluginMarker handler = null;

    /**
     * Public encoded bytes. Nothing in this class decodes them.
     */
    public static final byte[] encodedAppKey = {
            89, 87, 78, 48, 77, 110, 66, 122, 97, 87, 99, 61, 10
    };

    private static final byte[] encodedLicenseKey = {
            89, 87, 53, 107, 99, 109, 57, 112, 90,
            67, 53, 119, 90, 88, 74, 116, 97, 88, 78, 122, 97,
            87, 57, 117, 76, 107, 70, 68, 81, 48, 86,
            84, 85, 49, 57, 79, 82, 86, 82, 88, 84,
            49, 74, 76, 88, 49, 78, 85, 81, 86, 82,
            70, 10
    };

    private static final byte[] encodedFeatureKey = {
            89, 87, 53, 107, 99, 109, 57, 112, 90,
            67, 53, 119, 90, 88, 74, 116, 97, 88, 78, 122, 97,
            87, 57, 117, 76, 108, 74, 70, 81, 85, 82,
            102, 85, 69, 104, 80, 84, 107, 86, 102,
            85, 49, 82, 66, 86, 69, 85, 61, 10
    };

    private static final byte[] encodedMonitorKey = {
            89, 87, 53, 107, 99, 109, 57, 112, 90,
            67, 53, 119, 90, 88, 74, 116, 97, 88, 78,
            122, 97, 87, 57, 117, 76, 107, 108, 79, 86,
            69, 86, 83, 84, 107, 86, 85, 10
    };

}
