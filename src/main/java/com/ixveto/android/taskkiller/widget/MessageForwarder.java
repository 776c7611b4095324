/*
 * Forwards license events to MainActivity's handler: event id 0 becomes message 3 and any other id
 * becomes message 4, with arg1, arg2 and obj passed through.
 */
package com.ixveto.android.taskkiller.widget;

import com.ixveto.android.about.LicenseEventListener;

/**
 * Forward license events to the activity handler.
 * 
 */
public final class MessageForwarder implements LicenseEventListener {
	
	final MainActivity activity;

	public MessageForwarder(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onLicenseEvent(int id,
									 int arg1,
									 int arg2,
									 Object obj) {
		
		boolean licensed = (id == 0);
		this.activity.handler.sendMessage(licensed ?
				                       3 : 
				                       4, 
				                       arg1, 
				                       arg2, 
				                       obj);
	}
}
