package app.graph.edit;

import java.util.Iterator;

// supplies the order in which the elements of a graph are visited;
// the int argument of the methods is a combination of the flags below
public interface TraversalMode {

    /**
     * The flags are distinct powers of two, so they combine with |. The renderer passes NODES |
     * EDGES, which is 3.
     */
    public static final int NODES = 1;

    public static final int EDGES = 2;

    public static final int BENDS = 4;

    public static final int EDGE_LABELS = 8;

    public static final int NODE_LABELS = 16;

    public static final int FLAG_32 = 32;

    public static final int FLAG_64 = 64;

    // all flags set
    public static final int FLAG_ALL = 0xFFFFFFFF;

    // returns an iterator over the nodes and edges in painting order
    public Iterator paintOrder(ViewGraph g, int op);

    public Iterator hitOrder(ViewGraph g, int op);

}
