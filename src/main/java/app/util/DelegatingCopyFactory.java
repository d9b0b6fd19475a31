package app.util;

import app.graph.DebugFlags;
import app.graph.Edge;
import app.graph.Node2;

import java.util.Map;

/**
 * A CopyFactory that forwards to another one and offers hooks to copy data along.
 */
public class DelegatingCopyFactory implements CopyFactory {
	private final CopyFactory delegate;

	public DelegatingCopyFactory(CopyFactory delegate) {
		this.delegate = delegate;
	}

	public Node2 copyNode(DebugFlags graph, Node2 node) {
		Node2 copy = delegate.copyNode(graph, node);
		copyNodeData(node, copy);
		return copy;
	}

	public Edge copyEdge(DebugFlags graph, Node2 source, Node2 target, Edge edge) {
		Edge copy = delegate.copyEdge(graph, source, target, edge);
		copyEdgeData(edge, copy);
		return copy;
	}

	public DebugFlags createGraph() {
		return delegate.createGraph();
	}

	public void beginCopy(DebugFlags source, DebugFlags target) {
		delegate.beginCopy(source, target);
		prepareCopy(source, target);
	}

	public void endCopy(DebugFlags source, DebugFlags target, Map nodeMap, Map edgeMap) {
		delegate.endCopy(source, target, nodeMap, edgeMap);
	}

	/** Called once before anything is copied. */
	protected void prepareCopy(DebugFlags source, DebugFlags target) {
	}

	/** Called after each node copy. */
	protected void copyNodeData(Node2 original, Node2 copy) {
	}

	/** Called after each edge copy. */
	protected void copyEdgeData(Edge original, Edge copy) {
	}
}
