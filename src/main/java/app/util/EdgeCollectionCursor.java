package app.util;

import java.util.Collection;

import app.graph.Edge;
import app.graph.EdgeCursor;

/**
 * Wraps a collection and implements EdgeCursor via cursor semantics.
 */
final class EdgeCollectionCursor extends CollectionCursor implements EdgeCursor {
	EdgeCollectionCursor(Collection collection) {
		super(collection);
	}

	public Edge getEdge() {
		// The cast requires the wrapped collection to hold only Edge objects.
		return (Edge) current();
	}
}
