package app.util;

/**
 * Holder of a boolean and the version it was set in (DefaultBooleanMap entries).
 */
class VersionedBoolean {
	boolean value;
	int version;
}
