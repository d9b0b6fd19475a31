package app.util;

/**
 * Interface for objects that get notified of two kinds of double values.
 */
public interface RangeListener {
	/**
	 * Callback for lower bound changes.
	 * @param value the value.
	 */
	public void onLower(double value);
	
	/**
	 * Callback for upper bound changes.
	 * @param value the value.
	 */
	public void onUpper(double value);
}
