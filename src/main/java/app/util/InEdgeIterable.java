package app.util;

import app.graph.Edge;
import app.graph.Node;

import java.util.Iterator;

/**
 * Iterable over the incoming edges of a node.
 */
class InEdgeIterable implements Iterable<Edge> {
	final Node node;

	InEdgeIterable(Node node) {
		this.node = node;
	}

	public Iterator<Edge> iterator() {
		return CursorUtil.toIterator(node.inEdges());
	}
}
