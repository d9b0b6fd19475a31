package app.graph;

/**
 * A cursor over edges.
 */
public interface EdgeCursor extends Cursor {
	default Edge edge() {
		return (Edge) current();
	}

	default Edge currentEdge() {
		return edge();
	}
}
