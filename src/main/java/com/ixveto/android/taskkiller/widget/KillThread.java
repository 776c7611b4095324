/*
 * Runs one kill pass off the main thread: records available memory, lets the settings kill tasks
 * while honoring cancellation, then posts message 1 with the earlier reading so KillHandler can
 * compute freed memory.
 */
package com.ixveto.android.taskkiller.widget;

import com.ixveto.android.lib.core.CancellableThread;
import com.ixveto.android.memory.MemoryReader;
import com.ixveto.android.memory.MemorySnapshot;

final class KillThread extends CancellableThread {
	final TaskKillService service;

	KillThread(TaskKillService service) {
		this.service = service;
	}

	@Override
	public void run() {
		MemorySnapshot snapshot = MemoryReader.readSnapshot(this.service);
		long availableMemory = snapshot.availableBytes;

		boolean killed;
		try {
			killed = this.service.settings.killTasks(this.getCancellable());
		} catch (Throwable e) {
			CancellableThread.finish();

			// The result message is sent before rethrowing, so a toast still appears when the pass
			// fails.
			this.service.handler.sendMessage(1, 0, 0, availableMemory);

			throw e;
		}

		if (killed) {
			CancellableThread.finish();
		}

		this.service.handler.sendMessage(1, 0, 0, availableMemory);
	}
}
