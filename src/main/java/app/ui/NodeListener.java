package app.ui;

/**
 * Callbacks for nodes removed from or added to a tree. Each receives a ValueEvent.
 */
public interface NodeListener {

    abstract public void nodeRemoved(ValueEvent event);

    abstract public void nodeAdded(ValueEvent event);
}
