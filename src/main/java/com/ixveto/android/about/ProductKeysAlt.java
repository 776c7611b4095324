/*
 * Chooses an encoded key byte array by the configured application type and returns it decoded.
 * getAltProductKey compares AppConfig.appType against each supported type and passes the matching
 * array to AdViewProviderBase.decodeString. Several types share one array.
 */
package com.ixveto.android.about;

import com.ixveto.android.lib.core.AppConfig;
import com.ixveto.android.gmutils.AppType;

public final class ProductKeysAlt {

    private static final byte[] keyAppMgr =
        { 78, 68, 85, 120, 78, 68, 73, 61, 10 };

    private static final byte[] keyLogcatAlt =
        { 78, 84, 77, 52, 78, 106, 73, 61, 10 };

    private static final byte[] keyBackupAlt =
        { 78, 84, 77, 51, 78, 84, 85, 61, 10 };

    private static final byte[] keyWidgetAlt =
        { 78, 84, 81, 49, 77, 106, 99, 61, 10 };

    private static final byte[] keyBenchAlt =
        { 78, 106, 69, 121, 77, 106, 99, 61, 10 };

    private static final byte[] keyApp2SdAlt =
        { 78, 106, 73, 120, 79, 84, 107, 61, 10 };


    public static String getAltProductKey() {
        // Stays null when the app type matches none of the checks below, so callers then receive
        // null.
        String productKey = null;

        // These are separate ifs, not an else chain, so every comparison runs and the last match
        // sets the result.
        if ( AppConfig.appType == AppType.GmAppMgr ) {
            productKey = AdViewProviderBase.decodeString( keyAppMgr );
        }

        // GmAppMgr, GmUtilsLite and GmUtilsPro all decode keyAppMgr, so they get the same key.
        if ( AppConfig.appType == AppType.GmUtilsLite ) {
            productKey = AdViewProviderBase.decodeString( keyAppMgr );
        }

        if ( AppConfig.appType == AppType.GmLogcat ) {
            productKey = AdViewProviderBase.decodeString( keyLogcatAlt );
        }

        if ( AppConfig.appType == AppType.GmUtilsPro ) {
            productKey = AdViewProviderBase.decodeString( keyAppMgr );
        }

        if ( AppConfig.appType == AppType.GmBackup ) {
            productKey = AdViewProviderBase.decodeString( keyBackupAlt );
        }

        if ( AppConfig.appType == AppType.GmTaskillerWidget ) {
            productKey = AdViewProviderBase.decodeString( keyWidgetAlt );
        }

        if ( AppConfig.appType == AppType.DsBenchMark ) {
            productKey = AdViewProviderBase.decodeString( keyBenchAlt );
        }

        if ( AppConfig.appType == AppType.DsApp2SD ) {
            productKey = AdViewProviderBase.decodeString( keyApp2SdAlt );
        }

        return productKey;
    }

}
