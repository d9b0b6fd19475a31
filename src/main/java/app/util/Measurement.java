package app.util;

/**
 * Holds an int and a double value.
 */
public final class Measurement {
	/**
	 * Plain mutable pair. The fields hold 0 and 0.0 until they are set.
	 */
	public int count;
	public double value;
}
