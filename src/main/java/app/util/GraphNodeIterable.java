package app.util;

import app.graph.Graph;
import app.graph.Edge;

import java.util.Iterator;

class GraphNodeIterable implements Iterable<Edge> {
	final Graph graph;
	
	GraphNodeIterable(Graph graph) {
		this.graph = graph;
	}

	public Iterator<Edge> iterator() {
		// Despite the class name, this yields the graph's edges, as Iterables.graphEdges expects.
		return graph.edgeIterator();
	}
}
