package com.ixveto.android.lib.core;

import org.xmlpull.v1.XmlPullParser;

/**
 * Each subclass names its tag through getTagName() and parses it from an XmlPullParser.
 */
public abstract class XmlTag {

	public abstract boolean parse(XmlPullParser parser);

	protected abstract String getTagName();
}
