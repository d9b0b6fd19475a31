/*
 * Orders edges by the double value that the given ValueSource reads from each edge's target node.
 */
package app.util;

import java.util.Comparator;

import app.graph.Edge;
import app.graph.Node;
import app.graph.ValueSource;

/**
 * Orders edges by the double values of their target nodes.
 */
class DoubleTargetComparator implements Comparator {
	ValueSource accessor;

	public DoubleTargetComparator(ValueSource accessor) {
		this.accessor = accessor;
	}

	public int compare(Object a, Object b) {
		Node n1 = ((Edge) a).target();
		Node n2 = ((Edge) b).target();
		// compareDoubles returns 0 when either value is NaN, because both of its comparisons are
		// then false.
		return Comparators.compareDoubles(accessor.getDouble(n1), accessor.getDouble(n2));
	}
}
