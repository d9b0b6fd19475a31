/*
 * Lets for-each loops walk a node's children, requesting a fresh children cursor per iterator.
 */
package app.util;

import app.graph.Node;

import java.util.Iterator;

class ChildNodeIterable implements Iterable<Node> {
	final Node node;

	ChildNodeIterable(Node node) {
		this.node = node;
	}

	public Iterator<Node> iterator() {
		return CursorUtil.toIterator(node.children());
	}
}
