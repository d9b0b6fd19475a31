package app.util;

import app.graph.Edge;
import app.graph.Node;

import java.util.Iterator;

/**
 * Iterable over the outgoing edges of a node.
 */
class OutEdgeIterable implements Iterable<Edge> {
	final Node node;

	OutEdgeIterable(Node node) {
		this.node = node;
	}

	public Iterator<Edge> iterator() {
		return CursorUtil.toIterator(node.outEdges());
	}
}
