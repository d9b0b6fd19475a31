package app.graph;

import app.util.CopyFactory;

import java.util.Map;

/**
 * Plain copy factory: new graphs, nodes, and edges of the original's kind.
 */
public class DefaultCopyFactory implements CopyFactory {
	public Node copyNode(Graph graph, Node node) {
		return graph.createNode();
	}

	public Edge copyEdge(Graph graph, Node source, Node target, Edge edge) {
		return edge.createEdge(graph, source, target);
	}

	public Graph createGraph() {
		return new Graph();
	}

	public void beginCopy(Graph source, Graph target) {
	}

	public void endCopy(Graph source, Graph target, Map nodeMap, Map edgeMap) {
	}
}
