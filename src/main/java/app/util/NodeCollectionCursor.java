package app.util;

import app.graph.NodeCursor;

import java.util.Collection;

/**
 * A NodeCursor over a collection of nodes.
 */
final class NodeCollectionCursor extends CollectionCursor implements NodeCursor {
	NodeCollectionCursor(Collection collection) {
		super(collection);
	}
}
