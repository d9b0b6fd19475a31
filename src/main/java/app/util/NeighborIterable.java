package app.util;

import app.graph.Node;

import java.util.Iterator;

/**
 * Iterable over the neighbours of a node.
 */
class NeighborIterable implements Iterable<Node> {
	final Node node;

	NeighborIterable(Node node) {
		this.node = node;
	}

	public Iterator<Node> iterator() {
		return CursorUtil.toIterator(node.neighbors());
	}
}
