/*
 * Copies the received results and hands the copy to worker threads, at most one per processor and
 * per item, then waits for each.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

public class ParallelRunner implements Callback {

	private ArrayList items;
	
	public ParallelRunner() {
	}
	
	public void onResults(List results) {
		items = new ArrayList(results);
		
		int procs = Runtime.getRuntime().availableProcessors();
		// An empty list starts no threads.
		int threadCount = Math.min(items.size(), procs);
		List threads = new ArrayList(threadCount);
		for (int i = 0; i < threadCount; i++){
			WorkerThread w  = new WorkerThread(this, items);
			threads.add(w);
			w.setDaemon(true);
			w.start();
		}
		for (int i = 0; i < threads.size(); i++) {
			((WorkerThread)threads.get(i)).waitFor();
		}
	}

	public void onDone() {
		ArrayList items = this.items;
		if(items != null) {
			// Clears under the list's lock, since the workers share this list.
			synchronized(items) {
				items.clear();
			}
			this.items = null;
		}
	}
}
