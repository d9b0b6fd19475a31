package app.graph;

/**
 * A cursor over nodes.
 */
public interface NodeCursor extends Cursor {
	default Node2 node() {
		return (Node2) current();
	}

	default Node2 currentNode() {
		return node();
	}
}
