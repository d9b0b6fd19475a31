package app.util;

import app.graph.ValueSource;

import java.util.Comparator;

/**
 * A comparator that compares doubles, based on some value source.
 */
class DoubleComparator implements Comparator {
	ValueSource map;
	
	/**
	 * Creates a new double comparator based on the given map.
	 */
	public DoubleComparator(ValueSource map) {
		this.map = map;
	}
	
	public int compare(Object o1, Object o2) {
		// Delegates to Comparators.compareDoubles so that the ordering of doubles is defined in one place.
		return Comparators.compareDoubles(map.getDouble(o1), map.getDouble(o2));
	}
}
