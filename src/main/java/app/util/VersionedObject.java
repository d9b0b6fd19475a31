package app.util;

/**
 * Pairs an int version with an object.
 */
final class VersionedObject{
	/**
	 * Mutable fields. version is 0 and value is null until they are set.
	 */
	public Object value;
	public int version;
}
