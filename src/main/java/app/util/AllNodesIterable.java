package app.util;

import app.graph.Graph;
import app.graph.Node;

import java.util.Iterator;

/**
 * Iterable over the nodes of a graph.
 */
class AllNodesIterable implements Iterable<Node> {
	final Graph graph;

	AllNodesIterable(Graph graph) {
		this.graph = graph;
	}

	public Iterator<Node> iterator() {
		return CursorUtil.toIterator(graph.nodes());
	}
}
