/*
 * Turns constant byte arrays into strings through Codec.decode, each time a lookup runs, and
 * builds storage paths. serviceClassName and appClassName map enum values to decoded class-name
 * strings. buildPath joins a base directory with a decoded format pattern. The static override
 * field, when non-empty, replaces the directory that Environment supplies. There is no caching, so
 * every call decodes again.
 */
package com.ixveto.android.gmutils;

import android.text.TextUtils;

import com.ixveto.android.lib.core.Codec;
import com.ixveto.android.lib.core.Environment;

/**
 * Static-only holder: the private constructor stops instantiation.
 */
public final class GmResources {
	// Encoded strings, decoded at runtime through Codec
	public static final byte[] encodedMarkerOne = {90,50,49,122,89,49,57,106,97,72,77,61,10};
	public static final byte[] encodedMarkerTwo = {90,50,49,122,89,49,57,108,98,109,99,61,10};
	public static final byte[] encodedMarkerThree ={90,50,49,119,100,87,120,115,10};
	public static final byte[] encodedMarkerFour = { 76,50,49,117,100,67,57,122,90,71,78,104,99,109,81,118,90,88,104,48,90,88,74,117,89,87,120,102,99,50,81,61,10};
	private static final byte[] appMgrClassName = { 89,50,57,116,76,110,78,108,89,88,78,116,97,87, 53,107,76,109,70,117,90,72,74,118,97,87,81,117,90,50,49,104,99,72, 66,116,90,51,73,61,10};
	private static final byte[] appMgrProClassName = { 89,50,57,116,76,110,78,108,89,88,78,116,97,87,53,107,76,109,70,117,90,72,74,118,97,87,81,117,90,50,49,104,99,72,66,116,90,51,74,119,99,109,56,61,10};
	private static final byte[] backupClassName = { 89,50,57,116,76,110,78,108,89,88,78,116,97,87,53,107,76,109,70,117,90,72,74,118,97,87,81,117,90,50,49,105,89,87,78,114,100,88,65,61,10};
	private static final byte[] utilsLiteClassName = { 89,50,57,116,76,110,78,108,89,88,78,116,97,87,53,107,76,109,70,117,90,72,74,118,97,87,81,117,90,50,49,49,100,71,108,115,99,50,120,112,100,71,85,61,10};
	private static final byte[] utilsProClassName = { 89,50,57,116,76,110,78,108,89,88,78,116,97,87,53,107,76,109,70,117,90,72,74,118,97,87,81,117,90,50,49,49,100,71,108,115,99,51,66,121,98,119,61,61,10};
	private static final byte[] logcatClassName = { 89,50,57,116,76,110,78,108,89,88,78,116,97,87,53,107,76,109,70,117,90,72,74,118,97,87,81,117,90,50,49,115,98,50,100,106,89,88,81,61,10};
	private static final byte[] taskillerWidgetClassName = { 89,50,57,116,76,110,78,108,89,88,78,116,97,87,53,107,76,109,70,117,90,72,74,118,97,87,81,117,90,50,49,48,89,88,78,114,97,87,120,115,90,88,74,51,97,87,82,110,90,88,81,61,10};
	private static final byte[] taskillerServiceClassName = { 89,50,57,116,76,109,108,52,100,109,86,48,98,121,53,104,98,109,82,121,98,50,108,107,76,110,82,104,99,50,116,114,97,87,120,115,90,88,73,117,100,50,108,107,90,50,86,48,76,108,82,104,99,50,116,76,97,87,120,115,85,50,86,121,100,109,108,106,90,81,61,61,10 };
	private static final byte[] cacheClearServiceClassName = { 89,50,57,116,76,110,78,108,89,88,78,116,97,87,53,107,76,109,70,117,90,72,74,118,97,87,81,117,90,50,49,105,89,87,78,114,100,88,65,117,82,50,49,86,99,50,86,121,81,50,70,106,97,71,
																								86,68,98,71,86,104,99,108,100,112,90,71,100,108,100,70,86,119,90,71,70,48,13,10,90,86,78,108,99,110,90,112,89,50,85,61,10 };
	private static final byte[] backupInstallerClassName = { 89,50,57,116,76,110,78,108,89,88,78,116,97,87,53,107,76,109,70,117,90,72,74,118,97,87,81,117,90,50,49,105,89,87,78,114,100,88,65,117,82,50, 
																									 49,86,99,50,86,121,81,88,66,119,85,109,86,122,100,71,57,121,90,85,49,104,97,87,52,61,10 };
	private static final byte[] formatPattern = { 76,50,100,116,100,88,82,112,98,72,77,118,74,84,69,107,99,121,53,115,97,87,77,61,10};
	private static final byte[] encodedMarkerFive ={ 76,50,82,122,89,88,66,119,99,121,56,108,77,83,82,122,76,109,120,112,89,119,61,61,10};
	private static String backupApkDir="/gmutils/backup/apk";
	private static String backupSysApkDir="/gmutils/backup/sysapk";
	private static String backupApkInfoDir="/gmutils/backup/apkinfo";
	private static String backupAppDataDir ="/gmutils/backup/appdata";
	/**
	 * Null by default. buildPath treats both null and "" as unset and then falls back to
	 * Environment.getBaseDir().
	 */
	private static String baseDirOverride =null;

	private GmResources(){}
	
	
	/**
	 * Switching on a null argument throws NullPointerException. All three ServiceType constants
	 * have a case, so the null initial value is returned only for a constant added later without a
	 * case.
	 */
	public static final String serviceClassName(ServiceType servicename){
		String className=null;
		// Each case decodes its array anew on every call. Callers that need the name often pay the
		// decode cost each time.
		switch(servicename){
		case GmTaskillerService:
			className = Codec.decode(taskillerServiceClassName);break;
		case GmCacheClearService:
			className = Codec.decode(cacheClearServiceClassName);break;

		case GmBackupAppInstaller:
			className = Codec.decode(backupInstallerClassName);break;
			
		}
		return className;
	}
	/**
	 * DsBenchMark and DsApp2SD have no case, so for them className stays null and null is
	 * returned. Callers must handle that. A null appname throws NullPointerException at the
	 * switch.
	 */
	public static final String appClassName(AppType appname) {
		String className=null;
		switch(appname){
		case GmAppMgr:
			className = Codec.decode(appMgrClassName);break;
		case GmAppMgrPro:
			className = Codec.decode(appMgrProClassName);break;
		case GmBackup:
			className = Codec.decode(backupClassName);break;
		case GmUtilsLite:
			className = Codec.decode(utilsLiteClassName);break;
		case GmUtilsPro:
			className = Codec.decode(utilsProClassName);break;
		case GmLogcat:
			className =Codec.decode(logcatClassName);break;
		case GmTaskillerWidget:
			className =Codec.decode(taskillerWidgetClassName);break;
		}
		return className;
	}
	
	
	/**
	 * The result is the base directory followed directly by the formatted text. No separator is
	 * inserted here, so any slash must come from the decoded pattern.
	 */
	public static final String buildPath(String suffix){
		StringBuilder sb =new StringBuilder();
		// An empty-string override counts as absent, like null, so setting "" restores the
		// Environment default.
		sb.append(TextUtils.isEmpty(baseDirOverride)?Environment.getBaseDir():baseDirOverride);
		// The pattern is decoded on each call, and suffix is its only format argument. A pattern
		// with more specifiers than one argument would throw from String.format.
		sb.append(String.format(Codec.decode(formatPattern),suffix));
		return sb.toString();
	}
}
