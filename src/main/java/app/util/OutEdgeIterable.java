package app.util;

import app.graph.Edge;
import app.graph.Node2;

import java.util.Iterator;

/**
 * Iterable over the outgoing edges of a node.
 */
class OutEdgeIterable implements Iterable<Edge> {
	final Node2 node;

	OutEdgeIterable(Node2 node) {
		this.node = node;
	}

	public Iterator<Edge> iterator() {
		return CursorUtil.toIterator(node.outEdges());
	}
}
