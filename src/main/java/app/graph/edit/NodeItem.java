package app.graph.edit;

import app.graph.GraphListener;

/**
 * An item bound to graphs, such as a node being edited: it hears their events until it is
 * detached.
 */
public interface NodeItem extends GraphListener {
}
