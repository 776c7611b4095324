package com.ixveto.android.about;

import android.content.Context;
import com.ixveto.android.lib.core.Releasable;

public class FeatureHost implements
        Releasable {

    public FeatureHost( Context context ) {
        this.context = context;
        this.feature = createFeature();
        this.monitor = createMonitor();
        this.handler = new NullHandler();
    }

    @Override
    public final void release() {
        if ( this.handler != null ) {
            this.handler.release();
            this.handler = null;
        }
        if ( this.monitor != null ) {
            this.monitor.release();
            this.monitor = null;
        }
        if ( this.feature != null ) {
            this.feature.release();
            this.feature = null;
        }

        this.context = null;
    }

    public final void startFeature( final Context context ) {
        if ( this.feature != null ) {
            this.feature.onPause( context );
        }
    }

    public final void runFeature( final Context context, final String category, final String label ) {
        if ( this.feature != null ) {
            this.feature.trackEvent( context, category, label );
        }
    }

    public final Context getContext() {
        return this.context;
    }

    public final void stopFeature( Context context ) {
        if ( this.feature != null ) {
            this.feature.onResume( context );
        }
    }

    protected AnalyticsTracker createFeature() {
        return new NullFeature();
    }

    public final void pauseFeature( Context context ) {
        if ( this.feature != null ) {
            this.feature.onError( context );
        }
    }

    protected Availability createMonitor() {
        return new NullMonitor();
    }

    public final void resumeFeature( final Context context ) {
        this.feature.updateOnlineConfig( context );
    }

    public final void refreshMonitor( final Context context ) {
        if ( this.monitor != null ) {
            this.monitor.init( context );
        }
    }

    public final boolean isFeatureActive() {
        return this.feature.isEnabled();
    }

    public final boolean isMonitorActive() {
        boolean ret = false;
        if ( this.monitor != null ) {
            ret = this.monitor.isAvailable();
        }
        return ret;
    }

    private Context context = null;

    private AnalyticsTracker feature = null;

    private Availability monitor = null;

    private PluginMarker handler = null;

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
