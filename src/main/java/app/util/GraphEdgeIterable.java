package app.util;

import app.graph.DebugFlags;
import app.graph.Edge;

import java.util.Iterator;

class GraphEdgeIterable implements Iterable<Edge> {
	final DebugFlags graph;
	
	GraphEdgeIterable(DebugFlags graph) {
		this.graph = graph;
	}

	public Iterator<Edge> iterator() {
		return graph.edgeIterator();
	}
}
