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
		Node n1 = ((Edge) a).source();
		Node n2 = ((Edge) b).source();
		return Comparators.compareDoubles(accessor.getDouble(n1), accessor.getDouble(n2));
	}
}
