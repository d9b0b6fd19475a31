package app.util;

import app.graph.NodeCursor;

import java.util.Collection;

/**
 * A NodeCursor over a collection of nodes.
 */
final class SetCursor extends CollectionCursor implements NodeCursor {
	SetCursor(Collection collection) {
		super(collection);
	}
}
