package app.util;

import java.util.Comparator;

import app.graph.Edge;
import app.graph.Node;
import app.graph.ValueSource;

/**
 * Orders edges by the double values of their source nodes.
 */
class DoubleNodeComparator implements Comparator {
	ValueSource accessor;

	public DoubleNodeComparator(ValueSource accessor) {
		this.accessor = accessor;
	}

	public int compare(Object a, Object b) {
		// Both arguments must be Edges. The double values of their source nodes decide the order.
		Edge set1 = ((Edge) a);
		Edge set2 = ((Edge) b);
		Node n1 = set1.source();
		Node n2 = set2.source();
		return Comparators.compareDoubles(accessor.getDouble(n1), accessor.getDouble(n2));
	}
}
