package app.util;

import java.util.Iterator;

import app.graph.Edge;
import app.graph.Node;

/**
 * Iterable over the edges of a node.
 */
class IncidentEdgeIterable implements Iterable<Edge> {
	final Node node;

	IncidentEdgeIterable(Node owner) {
		node = owner;
	}

	/**
	 * @see java.lang.Iterable#iterator()
	 */
	public Iterator<Edge> iterator() {
		// Each call wraps the cursor that node.edges() returns at that moment.
		return CursorUtil.toIterator(node.edges());
	}
	
}
