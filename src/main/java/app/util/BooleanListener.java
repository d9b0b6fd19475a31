package app.util;

/**
 * Interface for objects that get notified of boolean values.
 */
public interface BooleanListener {
	/**
	 * Callback for boolean values.
	 * @param v The value.
	 */
	public void onChanged(boolean v);
}
