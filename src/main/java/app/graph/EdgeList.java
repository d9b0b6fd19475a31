package app.graph;

import java.util.ArrayList;

/**
 * An ordered list of edges.
 */
public class EdgeList extends ArrayList<Edge> {
	public EdgeList() {
	}

	/** The edges from the cursor's current position on. */
	public EdgeList(EdgeCursor cursor) {
		for (; cursor.isValid(); cursor.next()) {
			add(cursor.edge());
		}
	}

	/** A cursor over a snapshot of this list. */
	public EdgeCursor cursor() {
		return new ArrayCursor(toArray());
	}

	public EdgeCursor edgeCursor() {
		return cursor();
	}

	public EdgeList copy() {
		EdgeList copy = new EdgeList();
		copy.addAll(this);
		return copy;
	}
}
