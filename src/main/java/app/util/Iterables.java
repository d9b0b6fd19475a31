package app.util;

import app.graph.Graph;
import app.graph.Edge;
import app.graph.Node;

/**
 * A utility class that provides iterable adapters for cursors.
 */
public final class Iterables {
	/**
	 * The private constructor keeps this a static helper holder.
	 */
	private Iterables() {
		// non-instantiable
	}
	
	/**
	 * Returns an iterable for all nodes in a given graph.
	 */	
	public static Iterable<Node> graphNodes(Graph graph) {
		// Each call builds a new adapter, and nothing is cached between calls.
		return new AllNodesIterable(graph);
	}
	
	/**
	 * Returns an iterable for all edges in a given graph.
	 */
	public static Iterable<Edge> graphEdges(Graph graph) {
		return new GraphEdgeIterable(graph);
	}
	
	/**
	 * Returns an iterable for all incoming edges of a node.
	 */
	public static Iterable<Edge> inEdges(Node node) {
		return new InEdgeIterable(node);
	}
	
	/**
	 * Returns an iterable for all outgoing edges of a node.
	 */
	public static Iterable<Edge> outEdges(Node node) {
		return new OutEdgeIterable(node);
	}
	
	/**
	 * Returns an iterable for all incident edges of a node.
	 */
	public static Iterable<Edge> incidentEdges(Node node) {
		return new IncidentEdgeIterable(node);
	}
	
	/**
	 * Returns an iterable for all child nodes of a node.
	 */
	public static Iterable<Node> childNodes(Node node) {
		return new ChildNodeIterable(node);
	}
	
	/**
	 * Returns an iterable for all neighbor nodes of a node.
	 */
	public static Iterable<Node> neighbors(Node node) {
		return new NeighborIterable(node);
	}
}
