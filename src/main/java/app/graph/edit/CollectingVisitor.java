package app.graph.edit;

import java.util.Collection;

// a traversal listener that collects the start node and every node
// reached over an edge.
public class CollectingVisitor implements TraversalListener {

    // the collection of reached nodes
    private final Collection collected;

    // constructor
    // pre: collection != null
    public CollectingVisitor(final Collection collection) {
        // Nodes are added to this collection in place. A Set stores each node once, while a List
        // keeps repeats.
        this.collected = collection;
    }


    public void enterDepth(final int d) {
    }

    // returns true
    public boolean acceptDepth(final int d) {
        // Accepting every depth means this visitor never cuts the traversal short.
        return true;
    }


    public void leaveEdge(final app.graph.Node s,
                          final app.graph.Edge v,
                          final app.graph.Node t, final int d) {
    }

    // returns true
    public boolean visitEdge(final app.graph.Node s,
                             final app.graph.Edge v,
                             final app.graph.Node t, final int d) {
        // store the reached node
        this.collected.add(t);

        return true;
    }


    public void visitStart(final app.graph.Node n) {
        // start node
        this.collected.add(n);
    }
}
