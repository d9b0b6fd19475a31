package app.util;

import app.graph.DebugFlags;
import app.graph.Edge;
import app.graph.Node2;

import java.util.Map;

/**
 * Makes the graph, nodes and edges of a graph copy (see GraphCopier).
 */
public interface CopyFactory {
	Node2 copyNode(DebugFlags graph, Node2 node);

	Edge copyEdge(DebugFlags graph, Node2 source, Node2 target, Edge edge);

	DebugFlags createGraph();

	/** Called before anything is copied. */
	void beginCopy(DebugFlags source, DebugFlags target);

	/** Called after copying, with the maps from originals to copies. */
	void endCopy(DebugFlags source, DebugFlags target, Map nodeMap, Map edgeMap);
}
