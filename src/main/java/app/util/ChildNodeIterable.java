package app.util;

import app.graph.Node2;

import java.util.Iterator;

class ChildNodeIterable implements Iterable<Node2> {
	final Node2 node;

	ChildNodeIterable(Node2 node) {
		this.node = node;
	}

	public Iterator<Node2> iterator() {
		// Every iterator() call asks the node for its children again.
		return CursorUtil.toIterator(node.children());
	}
}
