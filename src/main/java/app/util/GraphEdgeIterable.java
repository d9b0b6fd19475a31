/*
 * Lets a graph's edges drive a for-each loop; each iterator call asks the graph anew.
 */
package app.util;

import app.graph.Graph;
import app.graph.Edge;

import java.util.Iterator;

class GraphEdgeIterable implements Iterable<Edge> {
	final Graph graph;
	
	GraphEdgeIterable(Graph graph) {
		this.graph = graph;
	}

	public Iterator<Edge> iterator() {
		return graph.edgeIterator();
	}
}
