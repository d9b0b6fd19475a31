package app.util;

import app.graph.Node2;

import java.util.Iterator;

/**
 * Iterable over the neighbours of a node.
 */
class NeighborIterable implements Iterable<Node2> {
	final Node2 node;

	NeighborIterable(Node2 node) {
		this.node = node;
	}

	public Iterator<Node2> iterator() {
		return CursorUtil.toIterator(node.neighbors());
	}
}
