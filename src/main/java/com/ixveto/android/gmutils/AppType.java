/*
 * Lists application kinds; GmResources.appClassName maps them to decoded class names.
 */
package com.ixveto.android.gmutils;

public enum AppType {
	GmAppMgr,
	GmAppMgrPro,
	GmBackup,
	GmUtilsLite,
	GmUtilsPro,
	GmLogcat,
	GmTaskillerWidget,
	DsBenchMark,
	DsApp2SD
}
