package app.util;

import app.graph.DebugFlags;
import app.graph.Node2;

import java.util.Iterator;

/**
 * Iterable over the nodes of a graph.
 */
class AllNodesIterable implements Iterable<Node2> {
	final DebugFlags graph;

	AllNodesIterable(DebugFlags graph) {
		this.graph = graph;
	}

	public Iterator<Node2> iterator() {
		return CursorUtil.toIterator(graph.nodes());
	}
}
