package app.render.font;

import java.util.EventObject;

import app.graph.Graph;

/**
 * A change of a manager's hierarchy. Types: 0 node added, 1 node removed, 2 node changed, 3 and 8
 * nodes moved (a NodeList), 6 and 4 before and after a node changes kind, 10 and 11 batch start
 * and end.
 */
public class GroupingEvent extends EventObject {
	private final byte type;
	private final Graph graph;
	private final Object data;

	public GroupingEvent(GroupingManager source, byte type, Graph graph, Object data) {
		super(source);
		this.type = type;
		this.graph = graph;
		this.data = data;
	}

	public int getType() {
		return type;
	}

	public Graph getGraph() {
		return graph;
	}

	public Object getData() {
		return data;
	}
}
