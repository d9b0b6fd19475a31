package app.graph;

import java.util.ArrayList;

/**
 * An ordered list of nodes.
 */
public class NodeList extends ArrayList<Node> {
	public NodeList() {
	}

	public NodeList(Node node) {
		add(node);
	}

	/** The nodes from the cursor's current position on. */
	public NodeList(NodeCursor cursor) {
		for (; cursor.isValid(); cursor.next()) {
			add(cursor.node());
		}
	}

	public Node firstNode() {
		return isEmpty() ? null : get(0);
	}

	/** A cursor over a snapshot of this list. */
	public NodeCursor cursor() {
		return new ArrayCursor(toArray());
	}

	public NodeCursor nodes() {
		return cursor();
	}

	public NodeCursor nodeCursor() {
		return cursor();
	}
}
