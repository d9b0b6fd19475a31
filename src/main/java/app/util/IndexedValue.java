package app.util;

/**
 * Pairs an int index with an object.
 */
final class IndexedValue{
	/**
	 * Mutable fields. index is 0 and value is null until they are set.
	 */
	public Object value;
	public int index;
}
