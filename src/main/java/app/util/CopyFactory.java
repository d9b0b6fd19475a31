package app.util;

import app.graph.Graph;
import app.graph.Edge;
import app.graph.Node;

import java.util.Map;

/**
 * Makes the graph, nodes and edges of a graph copy (see GraphCopier).
 */
public interface CopyFactory {
	Node copyNode(Graph graph, Node node);

	Edge copyEdge(Graph graph, Node source, Node target, Edge edge);

	Graph createGraph();

	/** Called before anything is copied. */
	void beginCopy(Graph source, Graph target);

	/** Called after copying, with the maps from originals to copies. */
	void endCopy(Graph source, Graph target, Map nodeMap, Map edgeMap);
}
