/*
 * Holds a tree model event back together with its kind, so it can be delivered later to each
 * listener in a list through the listener method that matches that kind.
 */
package app.render.font;

import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

/**
 * A tree model event held back during a batch, with its kind: 0 remove, 1 insert, 2 change.
 */
class QueuedEvent {
	final TreeModelEvent event;
	private final byte kind;

	QueuedEvent(TreeModelEvent event, byte kind) {
		this.event = event;
		this.kind = kind;
	}

	void dispatch(List listeners) {
		if (listeners == null) {
			return;
		}
		// Delivery walks an array copy, so listeners added to or removed from the list during
		// delivery do not change this loop.
		TreeModelListener[] all = (TreeModelListener[])listeners.toArray(new TreeModelListener[0]);
		for (int i = 0; i < all.length; i++) {
			if (kind == GraphTreeModel.TYPE_REMOVE) {
				all[i].treeNodesRemoved(event);
			} else if (kind == GraphTreeModel.TYPE_INSERT) {
				all[i].treeNodesInserted(event);
			} else {
				all[i].treeNodesChanged(event);
			}
		}
	}
}
