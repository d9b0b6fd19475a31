package app.util;

/**
 * Interface for objects that get notified of double values.
 */
public interface DoubleListener {
	/**
	 * Callback for double values.
	 * @param value The value.
	 */
	public void onValue(double value);
}
