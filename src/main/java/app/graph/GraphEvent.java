package app.graph;

import java.util.EventObject;

/**
 * A change of a graph: its type code and the node, edge or node list concerned.
 */
public class GraphEvent extends EventObject {
	public static final int NODE_CREATION = 0;
	public static final int EDGE_CREATION = 1;
	public static final int PRE_NODE_REMOVAL = 2;
	public static final int POST_NODE_REMOVAL = 3;
	public static final int PRE_EDGE_REMOVAL = 4;
	public static final int POST_EDGE_REMOVAL = 5;
	public static final int NODE_REINSERTION = 6;
	public static final int EDGE_REINSERTION = 7;
	/** Nodes (a NodeList) about to move into the graph from another (Graph.moveNodes). */
	public static final int NODES_MOVED = 11;
	public static final int PRE_EVENT = 12;
	public static final int POST_EVENT = 13;

	private final int type;
	private final Object data;

	public GraphEvent(Graph graph, int type, Object data) {
		super(graph);
		this.type = type;
		this.data = data;
	}

	public int getType() {
		return type;
	}

	public Object getData() {
		return data;
	}

	public Graph getGraph() {
		return (Graph) getSource();
	}
}
