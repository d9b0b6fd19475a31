package app.util;

import java.util.List;

/**
 * Executes the provided Runnable instances.
 */
public class RunnableDispatcher implements Callback{
	/**
	 * Runs the given runnables in order.
	 * @param list The runnables to run.
	 */
	public void onResults(List list){
		// Every element must be a Runnable. An exception stops the remaining ones from running.
		for (Runnable action: (List<Runnable>) list){
			action.run();
		}
	}

	/**
	 * @see app.util.Callback#onDone()
	 */
	public void onDone() {
		//nothing
	}
}
