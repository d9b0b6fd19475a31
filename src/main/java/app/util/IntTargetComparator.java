package app.util;

import app.graph.Edge;
import app.graph.ValueSource;

import java.util.Comparator;

/**
 * Orders edges by the int values of their target nodes.
 */
class IntTargetComparator implements Comparator {
	ValueSource accessor;

	IntTargetComparator(ValueSource accessor) {
		this.accessor = accessor;
	}

	public int compare(Object a, Object b) {
		return Comparators.compareInts(accessor.getInt(((Edge) a).target()), accessor.getInt(((Edge) b).target()));
	}
}
