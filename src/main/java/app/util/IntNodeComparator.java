package app.util;

import java.util.Comparator;

import app.graph.Edge;
import app.graph.Node;
import app.graph.ValueSource;

/**
 * Orders edges by the int values of their source nodes.
 */
class IntNodeComparator implements Comparator {
	ValueSource accessor;

	public IntNodeComparator(ValueSource accessor) {
		this.accessor = accessor;
	}

	public int compare(Object a, Object b) {
		// Both arguments must be Edges. The int values of their source nodes decide the order.
		Node n1 = ((Edge) a).source();
		Node n2 = ((Edge) b).source();
		return Comparators.compareInts(accessor.getInt(n1), accessor.getInt(n2));
	}
}
