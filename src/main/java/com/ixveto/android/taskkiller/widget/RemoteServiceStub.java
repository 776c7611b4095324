package com.ixveto.android.taskkiller.widget;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import android.os.Binder;
import com.ixveto.android.gmipc.IGmTaskillerWidgetService;
import com.ixveto.android.gmipc.IGmTaskillerWidgetService2;

/*
 * Remote service stub implementation.
 * 
 */
public abstract class RemoteServiceStub 
    extends Binder
    implements IGmTaskillerWidgetService, IGmTaskillerWidgetService2 {
	
	public RemoteServiceStub() {
		// Registers this binder under the descriptor so same-process lookups get it directly. The
		// string must match every enforceInterface check below.
		this.attachInterface(this, "com.ixveto.android.gmipc.IGmTaskillerWidgetService");
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
	    throws RemoteException {
		
		// Codes 1 to 13 and their parcel layouts must match the client proxy exactly. Renumbering
		// or reordering reads breaks callers.
		switch (code) {
		    case IBinder.INTERFACE_TRANSACTION: {
		    	// Answers descriptor queries with the same name used in attachInterface.
		    	reply.writeString("com.ixveto.android.gmipc.IGmTaskillerWidgetService");
		    	return true;
		    }
	
		    case 1: {
		    	// enforceInterface throws SecurityException when the caller wrote a different
		    	// descriptor token.
		    	data.enforceInterface("com.ixveto.android.gmipc.IGmTaskillerWidgetService");
		    	doKill();
		    	// No exception is written before any result, because the client reads the
		    	// exception header first.
		    	reply.writeNoException();
		    	return true;
		    }
		    
		    case 2: {
		    	data.enforceInterface("com.ixveto.android.gmipc.IGmTaskillerWidgetService");
		    	boolean result = setFavoritePackages(data.readString());
		    	reply.writeNoException();
		    	// Booleans travel as int 1 or 0.
		    	reply.writeInt(result ? 1 : 0);
		    	return true;
		    }
	
		    case 3: {
		    	data.enforceInterface("com.ixveto.android.gmipc.IGmTaskillerWidgetService");
		    	String result = getFavoritePackages();
		    	reply.writeNoException();
		    	reply.writeString(result);
		    	return true;
		    }
		    
		    case 4: {
		    	data.enforceInterface("com.ixveto.android.gmipc.IGmTaskillerWidgetService");
		    	boolean result = getShakeModeEnabled();
		    	reply.writeNoException();
		    	reply.writeInt(result ? 1 : 0);
		    	return true;
		    }
	
		    case 5: {
		    	data.enforceInterface("com.ixveto.android.gmipc.IGmTaskillerWidgetService");
		    	// Any nonzero int is read as true.
		    	setShakeModeEnabled(data.readInt() != 0);
		    	reply.writeNoException();
		    	return true;
		    }
		    
		    case 6: {
		    	data.enforceInterface("com.ixveto.android.gmipc.IGmTaskillerWidgetService");
		    	int result = getKillMode();
		    	reply.writeNoException();
		    	reply.writeInt(result);
		    	return true;
		    }
	
		    case 7: {
		    	data.enforceInterface("com.ixveto.android.gmipc.IGmTaskillerWidgetService");
		    	setKillMode(data.readInt());
		    	reply.writeNoException();
		    	return true;
		    }
		    
		    case 8: {
		    	data.enforceInterface("com.ixveto.android.gmipc.IGmTaskillerWidgetService");
		    	boolean result = getRepeatModeEnabled();
		    	reply.writeNoException();
		    	reply.writeInt(result ? 1 : 0);
		    	return true;
		    }
	
		    case 9: {
		    	data.enforceInterface("com.ixveto.android.gmipc.IGmTaskillerWidgetService");
		    	setRepeatModeEnabled(data.readInt() != 0);
		    	reply.writeNoException();
		    	return true;
		    }
		    
		    case 10: {
		    	data.enforceInterface("com.ixveto.android.gmipc.IGmTaskillerWidgetService");
		    	long result = getRepeatModeInterval();
		    	reply.writeNoException();
		    	// The interval travels as a long, 8 bytes, matching readLong in the setter case.
		    	reply.writeLong(result);
		    	return true;
		    }
	
		    case 11: {
		    	data.enforceInterface("com.ixveto.android.gmipc.IGmTaskillerWidgetService");
		    	setRepeatModeInterval(data.readLong());
		    	reply.writeNoException();
		    	return true;
		    }
		    
		    case 12: {
		    	data.enforceInterface("com.ixveto.android.gmipc.IGmTaskillerWidgetService");
		    	boolean result = getSilentRepeatEnabled();
		    	reply.writeNoException();
		    	reply.writeInt(result ? 1 : 0);
		    	return true;
		    }
	
		    case 13: {
		    	data.enforceInterface("com.ixveto.android.gmipc.IGmTaskillerWidgetService");
		    	setSilentRepeatEnabled(data.readInt() != 0);
		    	reply.writeNoException();
		    	return true;
		    }
		    
		}
		
		// Unknown codes go to Binder's default handling.
		return super.onTransact(code, data, reply, flags);
	}
}
