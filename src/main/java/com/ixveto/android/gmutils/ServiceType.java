/*
 * Service kinds that GmResources.serviceClassName maps to decoded class names.
 */
package com.ixveto.android.gmutils;

public enum ServiceType {
	GmTaskillerService,
	GmCacheClearService,
	GmBackupAppInstaller
}
