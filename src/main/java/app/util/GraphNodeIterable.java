package app.util;

import app.graph.DebugFlags;
import app.graph.Edge;

import java.util.Iterator;

class GraphNodeIterable implements Iterable<Edge> {
	final DebugFlags graph;
	
	GraphNodeIterable(DebugFlags graph) {
		this.graph = graph;
	}

	public Iterator<Edge> iterator() {
		// Despite the class name, this yields the graph's edges, as Iterables.graphEdges expects.
		return graph.edgeIterator();
	}
}
