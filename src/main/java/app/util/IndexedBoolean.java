package app.util;

/**
 * Holder of a boolean and the version it was set in (DefaultBooleanMap entries).
 */
class IndexedBoolean {
	boolean value;
	int index;
}
