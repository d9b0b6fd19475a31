package app.util;

import app.graph.ValueSource;

import java.util.Comparator;

/**
 * Orders elements by their (Comparable) values in a ValueSource.
 */
class ValueSourceComparator implements Comparator {
	ValueSource accessor;

	ValueSourceComparator(ValueSource accessor) {
		this.accessor = accessor;
	}

	public int compare(Object a, Object b) {
		return ((Comparable) accessor.get(a)).compareTo(accessor.get(b));
	}
}
