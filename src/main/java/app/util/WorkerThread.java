package app.util;

import java.util.ArrayList;

/**
 * Takes Runnables from a shared list and runs them until the list is empty.
 */
class WorkerThread extends Thread {
	private final ArrayList items;

	WorkerThread(ParallelRunner owner, ArrayList items) {
		this.items = items;
	}

	public void run() {
		while (true) {
			Runnable r;
			synchronized (items) {
				if (items.isEmpty()) {
					return;
				}
				r = (Runnable) items.remove(0);
			}
			r.run();
		}
	}

	/** Waits until this worker has finished. */
	void waitFor() {
		try {
			join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
