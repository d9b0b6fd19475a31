package app.ui;

/**
 * Callbacks for nodes removed from or added to a tree. Each receives a NodeEvent.
 */
public interface NodeListener {

    abstract public void nodeRemoved(NodeEvent event);

    abstract public void nodeAdded(NodeEvent event);
}
