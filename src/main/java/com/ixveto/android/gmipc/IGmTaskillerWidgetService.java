/*
 * Declares what a remote caller can invoke on the widget service through Binder. The calls trigger
 * a kill and read or write its settings: favourite packages, shake mode, kill mode, repeat mode
 * with its interval, and silent repeat. Each call may throw RemoteException.
 */
package com.ixveto.android.gmipc;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * IPC interface of the task killer widget service for other programs.
 */
public interface IGmTaskillerWidgetService extends IInterface {

	void doKill() throws RemoteException;

	/**
	 * The favourite packages pass as one String both ways, so both sides must agree on how several
	 * names are joined inside it.
	 */
	boolean setFavoritePackages(String packageNames) throws RemoteException;

	String getFavoritePackages() throws RemoteException;

	boolean getShakeModeEnabled() throws RemoteException;

	void setShakeModeEnabled(boolean enabled) throws RemoteException;

	int getKillMode() throws RemoteException;

	void setKillMode(int threshold) throws RemoteException;

	boolean getRepeatModeEnabled() throws RemoteException;

	void setRepeatModeEnabled(boolean enabled) throws RemoteException;

	long getRepeatModeInterval() throws RemoteException;

	void setRepeatModeInterval(long interval) throws RemoteException;

	boolean getSilentRepeatEnabled() throws RemoteException;

	void setSilentRepeatEnabled(boolean enabled) throws RemoteException;
}
