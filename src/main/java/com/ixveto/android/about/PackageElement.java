/*
 * XML tag handler for a "package" element that records its data attribute. The package name given
 * to the constructor only gates parsing: when it is null, parse returns false and reads nothing.
 */
package com.ixveto.android.about;

import android.text.TextUtils;

import com.ixveto.android.lib.core.ExceptionFormatter;
import com.ixveto.android.lib.core.Logger;
import com.ixveto.android.lib.core.XmlTag;

import org.xmlpull.v1.XmlPullParser;

public final class PackageElement extends XmlTag {

	private String packageName = null;
	private String data = null;
	
	public PackageElement(String packageName) {
		this.packageName = packageName;
	}

	@Override
	public final boolean parse(XmlPullParser parser) {
		if ((this.packageName == null)) {
			return false;
		} else {
			try {
				int count = parser.getAttributeCount();
				// Scans every attribute; if data appears twice the last value wins, and with no
				// data attribute data stays null while parse still returns true.
				for (int i = 0; i < count; i++) {
					final String name = parser.getAttributeName(i);
					final String value = parser.getAttributeValue(i);
					if (TextUtils.equals(name, "data")) {
						this.data = value;
					} else {
						continue;
					}
				}
				return true;
			} catch (Exception e) {
				Logger.error(this, ExceptionFormatter.format(e));
				return false;
			}
		}
	}

	@Override
	protected final String getTagName() {
		return "package";
	}

	public final String getData() {
		return this.data;
	}
	
}
