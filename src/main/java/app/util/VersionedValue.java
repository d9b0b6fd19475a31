package app.util;

/**
 * Holder of an int and the generation it was set in (VersionedIntMap entries).
 */
class VersionedValue {
	int value;
	int generation;
}
