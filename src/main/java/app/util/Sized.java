package app.util;

/**
 * An interface for objects that have a size.
 */
public interface Sized {
	/**
	 * Number of elements held; the interface itself puts no range on it.
	 */
	public int size();
}
