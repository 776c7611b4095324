/*
 * Picks an encoded product key from two global settings, AppConfig.appType and
 * AppConfig.languageType, and returns the result of passing it to AdViewProviderBase.decodeString.
 * Each app type has its own if block. Inside a block, eng and eng_vc pick the English table, and
 * other languages pick a Chinese or shared table, or nothing. Nothing is cached: every call reads
 * the settings again and decodes again, so a changed AppConfig shows up on the next call.
 */
package com.ixveto.android.about;

import com.ixveto.android.lib.core.AppConfig;
import com.ixveto.android.gmutils.AppType;
import com.ixveto.android.gmutils.LanguageType;

public final class AdWhirlKeys {

    /**
     * Shared table. It is the non-English fallback for GmAppMgr and the only key for GmUtilsLite
     * and GmUtilsPro.
     */
    private static final byte[] keyCommon =
        { 79, 68, 66, 104, 89, 106, 69, 51,
        90, 87, 69, 120, 89, 84, 90, 106, 78, 68,
        90, 106, 90, 68, 103, 48, 78, 50, 70,
        109, 77, 50, 90, 109, 78, 68, 65, 51, 77,
        71, 77, 48, 77, 71, 85, 61, 10 };

    /**
     * Used only for GmAppMgr when the language is eng or eng_vc.
     */
    private static final byte[] keyEng =
        { 77, 68, 85, 120, 77, 68, 100, 106, 90, 106,
        89, 119, 89, 84, 78, 106, 78, 71, 89, 121,
        77, 106, 107, 53, 90, 109, 81, 119, 90, 106,
        65, 52, 77, 68, 81, 119, 79, 87, 74, 109,
        77, 106, 77, 61, 10 };

    /**
     * Used for GmBackup with chs or chs_vc.
     */
    private static final byte[] keyBackupChs =
        { 78, 68, 81, 48, 79, 68, 108, 106, 77,
        84, 73, 53, 90, 84, 89, 53, 78, 68, 107,
        52, 89, 87, 73, 121, 90, 68, 99, 50, 77,
        71, 89, 120, 79, 87, 85, 119, 89, 106, 74,
        105, 90, 87, 77, 61, 10 };

    /**
     * Used for GmBackup with eng or eng_vc. Any other language leaves GmBackup with no key.
     */
    private static final byte[] keyBackupEng =
        { 90, 84, 103, 120, 79, 84, 81, 122, 89, 87,
        90, 107, 89, 106, 69, 120, 78, 71, 81, 120,
        79, 68, 108, 109, 89, 50, 89, 121, 89, 84,
        89, 48, 90, 71, 81, 52, 78, 68, 90, 104,
        79, 87, 69, 61, 10 };

    /**
     * Used for GmLogcat with chs or chs_vc.
     */
    private static final byte[] keyLogcatChs =
        { 77, 84, 77, 48, 77, 84, 108, 106, 89, 106,
        85, 52, 90, 109, 85, 49, 78, 71, 74, 107,
        77, 68, 107, 52, 79, 84, 86, 107, 78, 71,
        78, 107, 77, 122, 85, 52, 78, 122, 65, 49,
        89, 122, 69, 61, 10 };

    /**
     * Used for GmLogcat with eng or eng_vc. Any other language leaves GmLogcat with no key.
     */
    private static final byte[] keyLogcatEng =
        { 77, 109, 73, 121, 89, 109, 69, 53, 90, 87,
        73, 53, 79, 68, 81, 49, 78, 68, 85, 52,
        90, 71, 69, 52, 90, 68, 99, 52, 89, 122,
        108, 107, 90, 106, 74, 107, 78, 50, 73, 120,
        78, 71, 77, 61, 10 };

    /**
     * Used for GmTaskillerWidget with every language except eng and eng_vc, so this app type
     * always gets a key.
     */
    private static final byte[] keyWidgetChs =
        { 77, 106, 103, 53, 78, 71, 90, 106, 78, 50,
        85, 121, 77, 84, 89, 53, 78, 68, 103, 51,
        90, 106, 108, 104, 78, 68, 107, 50, 90, 68,
        103, 119, 89, 122, 65, 121, 77, 50, 69, 49,
        90, 109, 89, 61, 10 };

    /**
     * Used for GmTaskillerWidget with eng or eng_vc.
     */
    private static final byte[] keyWidgetEng =
        { 78, 122, 86, 105, 89, 87, 77, 49, 89, 50,
        85, 49, 89, 109, 69, 51, 78, 71, 90, 108,
        79, 71, 70, 106, 89, 122, 86, 109, 77, 87,
        89, 50, 90, 84, 74, 109, 77, 68, 81, 122,
        78, 122, 69, 61, 10 };

    /**
     * Used for DsBenchMark with every language except eng and eng_vc.
     */
    private static final byte[] keyBenchChs =
        { 78, 122, 65, 49, 90, 68, 103, 51, 90, 71,
        77, 52, 78, 87, 78, 106, 78, 68, 90, 107,
        78, 71, 74, 104, 89, 122, 77, 120, 77, 68,
        108, 105, 79, 68, 107, 52, 77, 84, 103, 122,
        89, 87, 69, 61, 10 };

    /**
     * Used for DsBenchMark with eng or eng_vc.
     */
    private static final byte[] keyBenchEng =
        { 78, 106, 104, 104, 79, 84, 85, 120, 90, 68,
        66, 107, 78, 106, 66, 109, 78, 71, 82, 106,
        79, 68, 103, 122, 90, 109, 69, 50, 90, 87,
        70, 108, 78, 68, 70, 107, 77, 71, 82, 109,
        89, 122, 85, 61, 10 };

    /**
     * Used for DsApp2SD with every language except eng and eng_vc.
     */
    private static final byte[] keyApp2SdChs =
        { 78, 50, 89, 53, 77, 122, 81, 121, 79, 71,
        70, 104, 89, 50, 81, 51, 78, 68, 104, 109,
        90, 68, 104, 109, 78, 122, 107, 49, 90, 68,
        99, 119, 78, 84, 65, 49, 90, 87, 89, 52,
        89, 84, 89, 61, 10 };

    /**
     * Used for DsApp2SD with eng or eng_vc.
     */
    private static final byte[] keyApp2SdEng =
        { 89, 122, 107, 53, 79, 68, 103, 119, 77, 50,
        69, 52, 78, 68, 107, 52, 78, 71, 70, 108,
        89, 84, 103, 120, 79, 84, 74, 108, 89, 87,
        69, 53, 78, 84, 89, 53, 90, 71, 78, 106,
        79, 71, 81, 61, 10 };

    /**
     * Returns null when appType matches none of the blocks. It also returns null for GmLogcat or
     * GmBackup with a language outside eng, eng_vc, chs and chs_vc. The blocks are separate ifs,
     * but each tests appType against a different value, so at most one assigns productKey.
     * Example: appType GmBackup with languageType chs skips every other block, reaches the chs
     * branch and returns the decoding of keyBackupChs. The same appType with an unlisted language
     * returns null.
     */
    public static String getProductKey() {
        String productKey = null;

        // eng_vc and eng give the same key. Anything else, chs included, falls to keyCommon.
        if ( AppConfig.appType == AppType.GmAppMgr ) {
            if ( AppConfig.languageType == LanguageType.eng_vc ) {
                productKey = AdViewProviderBase.decodeString( keyEng );
            } else if ( AppConfig.languageType == LanguageType.eng ) {
                productKey = AdViewProviderBase.decodeString( keyEng );
            } else {
                productKey = AdViewProviderBase.decodeString( keyCommon );
            }
        }

        if ( AppConfig.appType == AppType.GmUtilsLite ) {
            productKey = AdViewProviderBase.decodeString( keyCommon );
        }

        // Unlike the GmAppMgr block there is no final else, so an unlisted language keeps
        // productKey null.
        if ( AppConfig.appType == AppType.GmLogcat ) {
            if ( AppConfig.languageType == LanguageType.eng_vc ) {
                productKey = AdViewProviderBase.decodeString( keyLogcatEng );
            } else if ( AppConfig.languageType == LanguageType.eng ) {
                productKey = AdViewProviderBase.decodeString( keyLogcatEng );

            } else if ( AppConfig.languageType == LanguageType.chs_vc ) {
                productKey = AdViewProviderBase.decodeString( keyLogcatChs );
            } else if ( AppConfig.languageType == LanguageType.chs ) {
                productKey = AdViewProviderBase.decodeString( keyLogcatChs );
            }
        }

        if ( AppConfig.appType == AppType.GmUtilsPro ) {
            productKey = AdViewProviderBase.decodeString( keyCommon );
        }

        if ( AppConfig.appType == AppType.GmBackup ) {
            if ( AppConfig.languageType == LanguageType.eng_vc ) {
                productKey = AdViewProviderBase.decodeString( keyBackupEng );
            } else if ( AppConfig.languageType == LanguageType.eng ) {
                productKey = AdViewProviderBase.decodeString( keyBackupEng );

            } else if ( AppConfig.languageType == LanguageType.chs_vc ) {
                productKey = AdViewProviderBase.decodeString( keyBackupChs );
            } else if ( AppConfig.languageType == LanguageType.chs ) {
                productKey = AdViewProviderBase.decodeString( keyBackupChs );
            }
        }

        // The two English checks are in the opposite order from the blocks above, but the outcome
        // is the same because only one can match.
        if ( AppConfig.appType == AppType.GmTaskillerWidget ) {
            if ( AppConfig.languageType == LanguageType.eng ) {
                productKey = AdViewProviderBase.decodeString( keyWidgetEng );
            } else if ( AppConfig.languageType == LanguageType.eng_vc ) {
                productKey = AdViewProviderBase.decodeString( keyWidgetEng );
            } else {
                productKey = AdViewProviderBase.decodeString( keyWidgetChs );
            }
        }

        if ( AppConfig.appType == AppType.DsBenchMark ) {
            if ( AppConfig.languageType == LanguageType.eng ) {
                productKey = AdViewProviderBase.decodeString( keyBenchEng );
            } else if ( AppConfig.languageType == LanguageType.eng_vc ) {
                productKey = AdViewProviderBase.decodeString( keyBenchEng );
            } else {
                productKey = AdViewProviderBase.decodeString( keyBenchChs );
            }
        }

        if ( AppConfig.appType == AppType.DsApp2SD ) {
            if ( AppConfig.languageType == LanguageType.eng ) {
                productKey = AdViewProviderBase.decodeString( keyApp2SdEng );
            } else if ( AppConfig.languageType == LanguageType.eng_vc ) {
                productKey = AdViewProviderBase.decodeString( keyApp2SdEng );
            } else {
                productKey = AdViewProviderBase.decodeString( keyApp2SdChs );
            }
        }

        return productKey;
    }

}
