/*
 * Chooses a product key for the running app from AppConfig.appType and returns it decoded via
 * Codec. DsBenchMark uses encodedValue4, a group of seven other app types share encodedValue3, and
 * any other type gets null.
 */
package com.ixveto.android.about;

import com.ixveto.android.lib.core.AppConfig;
import com.ixveto.android.lib.core.Codec;

public final class ProductKeys {

	public static String getProductKey() {
		String productKey = null;
		// No default branch: an app type not listed leaves productKey null, so callers must handle
		// null.
		switch (AppConfig.appType) {
		case DsBenchMark:
			productKey = Codec.decode(ProductKeys.encodedValue4);
			break;
			
		case GmAppMgr:
		case GmAppMgrPro:
		case GmBackup:
		case GmUtilsLite:
		case GmUtilsPro:
		case GmLogcat:
		case GmTaskillerWidget:
			productKey = Codec.decode(ProductKeys.encodedValue3);
			break;
			
		}
		return productKey;
	}
	
	private static final byte[] encodedValue1 = new byte[] { 'Q', 'V', 'B', 'Q', 'L', 'T', 'd', 'W', 'N', 'j', 'k', '4', 'N', 'z', 'g', '3', 'W', 'V', 'g', 'z', 'M', 'j', 'E', '0', 'M', 'j', 'J', 'W', '\n',  };
	private static final byte[] encodedValue2 = new byte[] { 'Q', 'V', 'B', 'Q', 'L', 'T', 'Q', 'z', 'V', 'z', 'Y', 'z', 'M', 'z', 'Y', '5', 'R', 'l', 'I', 'w', 'N', 'T', 'Q', '5', 'M', 'D', 'A', 'y', '\n',  };

	/**
	 * Stored as character tables and decoded on each getProductKey call; nothing is cached between
	 * calls.
	 */
	private static final byte[] encodedValue3 = new byte[] { 'V', 'j', 'N', 'n', 'Z', 'E', 'd', 'V', 'U', 'U', 't', 'p', 'd', 'k', 'Z', 'J', 'Z', 'E', 'J', '3', 'S', 'j', 'F', 'r', 'N', '1', 'N', 'r', 'O', 'G', 'd', 'X', 'Y', '0', 'V', 'F', 'P', 'Q', 'o', '=', '\n',  };
	private static final byte[] encodedValue4 = new byte[] { 'c', 'm', 'J', 't', 'N', 'T', 'N', 'V', 'b', 'D', 'Z', 'Q', 'W', 'U', 'h', 'S', 'N', 'm', 'Q', '4', 'L', '0', '5', 'T', 'c', 'G', 'l', 'h', 'Z', 'W', 'd', 'M', 'M', 'X', 'A', 'w', 'P', 'Q', 'o', '=', '\n',  };
	
}
