package app.graph;

/**
 * A cursor over nodes.
 */
public interface NodeCursor extends Cursor {
	default Node node() {
		return (Node) current();
	}

	default Node currentNode() {
		return node();
	}
}
