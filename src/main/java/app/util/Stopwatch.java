package app.util;

/**
 * Time stopwatch class.
 */
public class Stopwatch {
	private long startTime;

	private long accumulated;

	/**
	 * Starts true so that start() from the constructor records a start time.
	 */
	private boolean stopped = true;

	/**
	 * Initializes timer and starts it.
	 */
	public Stopwatch() {
		this(true);
	}
	
	/**
	 * Conditionally starts timer.
	 */
	public Stopwatch(boolean start){
		if (start){
			start();
		}
	}

	/**
	 * Starts timer.
	 */
	public void start() {
		// Calling start on a running watch does nothing and keeps the original start time.
		if (stopped){
			startTime = now();
			stopped = false;
		}
	}

	/**
	 * Stops timer.
	 */
	public void stop() {
		if (! stopped){
			// Time adds up across start/stop pairs until reset.
			accumulated += now() - startTime;
			stopped = true;
		}
	}

	/**
	 * Starts the timer if it is stopped, otherwise stops it.
	 */
	public void pulse() {
		if (stopped){
			this.start();
		} else {
			this.stop();
		}
	}

	/**
	 * Returns the elapsed time.
	 */
	public long getElapsed() {
		if (stopped){
			return accumulated;
		}
		return accumulated + now() - startTime;
	}

	/**
	 * Returns true if clock is running.
	 */
	public boolean isRunning() {
		return ! stopped;
	}
	
	/**
	 * Returns true if stopwatch is stopped.
	 */
	public boolean isStopped() {
		return stopped;
	}

	/**
	 * Clears time elapsed so far.
	 */
	public final void reset() {
		accumulated = 0;
		// A running watch counts from now. A stopped watch stays stopped at zero.
		startTime = now();
	}

	/**
	 * Formats the elapsed time in minutes, seconds and milliseconds.
	 */
	public final String toString() {
		long time = getElapsed();
		// Example: 125300 ms gives 2 Minutes 5 Seconds 300 Millisec.
		long min = time / (60 * 1000);
		time -= (min * 60 * 1000);
		long sec = time / 1000;
		time -= (sec * 1000);
		return new StringBuffer("").append(min).append(" Minutes ")
			.append(sec).append(" Seconds ").append(time).append(" Millisec.").toString();
	}

	/**
	 * Current time in milliseconds.
	 */
	private long now() {
		return System.currentTimeMillis();
	}
}
