/*
 * Runs on the kill service's handler: message 1 reports the result of a kill pass in a toast, and
 * message 2 stops the service and ends its process.
 */
package com.ixveto.android.taskkiller.widget;

import android.content.SharedPreferences;
import android.os.Message;
import android.os.Process;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.ixveto.android.lib.core.Codec;
import com.ixveto.android.lib.core.MessageHandler;
import com.ixveto.android.memory.MemoryReader;
import com.ixveto.android.memory.MemorySnapshot;
import com.ixveto.android.about.IconToast;
import com.ixveto.android.about.ResourceType;
import com.ixveto.android.about.ResourceValue;

final class KillHandler extends MessageHandler {
	final TaskKillService service;

	KillHandler(TaskKillService service) {
		this.service = service;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 1: {
				// obj: available memory before the kill
				MemorySnapshot snapshot = MemoryReader.readSnapshot(this.service);
				long availableBefore = (Long) msg.obj;
				// Freed memory is the current available bytes minus the value captured before the
				// kill, e.g. 300 MB now minus 250 MB before gives 50 MB; a drop in available
				// memory is clamped to 0.
				long releasedSize = snapshot.availableBytes - availableBefore;
				if (releasedSize <= 0) {
					releasedSize = 0;
				}

				// Update information widget toast message
				String endText = service.getString(R.string.msg_taskillergs_endkill);
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(service);
				// Custom end text saved by KillTextWatcher under this key replaces the default
				// string.
				endText = prefs.getString("STR_TASKILLERWIDGET_ITEM_GENERAL_ENDKILLTEXT_KEY", endText);
				IconToast.show(this.service, new ResourceValue(ResourceType.ResourceId, R.drawable.taskkillericon),
						endText + this.service.getString(R.string.msg_taskillergs_endksize, Codec.formatSize(releasedSize), Codec
								.formatSize(snapshot.availableBytes)), Toast.LENGTH_SHORT);
				break;
			}
			case 2: {
				this.service.stopSelf();
				// Killing our own pid after stopSelf ends the whole process, not just the service.
				Process.killProcess(Process.myPid());
				break;
			}
			default:
				break;
		}
	}
}
