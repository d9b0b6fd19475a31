package app.util;

import app.graph.Graph;
import app.graph.Edge;
import app.graph.Node;

import java.util.Map;

/**
 * A CopyFactory that forwards to another one and offers hooks to copy data along.
 */
public class DelegatingCopyFactory implements CopyFactory {
	private final CopyFactory delegate;

	public DelegatingCopyFactory(CopyFactory delegate) {
		this.delegate = delegate;
	}

	public Node copyNode(Graph graph, Node node) {
		Node copy = delegate.copyNode(graph, node);
		copyNodeData(node, copy);
		return copy;
	}

	public Edge copyEdge(Graph graph, Node source, Node target, Edge edge) {
		Edge copy = delegate.copyEdge(graph, source, target, edge);
		copyEdgeData(edge, copy);
		return copy;
	}

	public Graph createGraph() {
		return delegate.createGraph();
	}

	public void beginCopy(Graph source, Graph target) {
		delegate.beginCopy(source, target);
		prepareCopy(source, target);
	}

	public void endCopy(Graph source, Graph target, Map nodeMap, Map edgeMap) {
		delegate.endCopy(source, target, nodeMap, edgeMap);
	}

	/** Called once before anything is copied. */
	protected void prepareCopy(Graph source, Graph target) {
	}

	/** Called after each node copy. */
	protected void copyNodeData(Node original, Node copy) {
	}

	/** Called after each edge copy. */
	protected void copyEdgeData(Edge original, Edge copy) {
	}
}
