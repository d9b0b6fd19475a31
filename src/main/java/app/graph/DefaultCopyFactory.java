package app.graph;

import app.util.CopyFactory;

import java.util.Map;

/**
 * Plain copy factory: new graphs, nodes, and edges of the original's kind.
 */
public class DefaultCopyFactory implements CopyFactory {
	public Node2 copyNode(DebugFlags graph, Node2 node) {
		return graph.createNode();
	}

	public Edge copyEdge(DebugFlags graph, Node2 source, Node2 target, Edge edge) {
		return edge.createEdge(graph, source, target);
	}

	public DebugFlags createGraph() {
		return new DebugFlags();
	}

	public void beginCopy(DebugFlags source, DebugFlags target) {
	}

	public void endCopy(DebugFlags source, DebugFlags target, Map nodeMap, Map edgeMap) {
	}
}
