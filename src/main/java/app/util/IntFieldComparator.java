package app.util;

import java.util.Comparator;

import app.graph.ValueSource;

/**
 * Compares elements by their associated integer numbers. A ValueSource component
 * is used to retrieve these as integers (via its getInt method).
 */
class IntFieldComparator implements Comparator {
	/**
	 * Every compare call reads values through this source.
	 */
	ValueSource accessor;

	/**
	 * Constructs an integer field comparator. 
	 * @param spec Specifies where to obtain integer values.
	 */
	public IntFieldComparator(ValueSource spec) {
		accessor = spec;
	}

	/**
	 * Compares the two objects by integer values obtained from ValueSource.
	 * @param a The first object to compare.
	 * @param b The second object to compare.
	 * @return A negative integer, zero, or a positive integer, according to
	 * whether a precedes, is equal to, or comes after b in the ordering.
	 */
	public int compare(Object a, Object b) {
		// The order comes from compareInts on both getInt values, never from a raw difference.
		return Comparators.compareInts(accessor.getInt(a), accessor.getInt(b));
	}
}
