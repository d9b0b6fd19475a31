package app.graph.edit;

import app.util.CopyFactory;

// base class for graph operations that involve two graphs joined
// by a GraphPair
public abstract class GraphOperationBase extends GraphOperation {

    // the pair of joined graphs
    final GraphPair joined;

    // parameterized constructor
    protected GraphOperationBase(final ViewGraph graphA, final CopyFactory copyFactory,
                       final ViewGraph graphB) {
        super((byte) 1);

        // The pair is created here but bound only once a graph is applied.
        this.joined = new GraphPair(graphA, copyFactory, graphB);
    }

    // returns the first graph of this instance
    public ViewGraph getGraphA() {
        return this.joined.graphA;
    }

    // returns the second graph of this instance
    public ViewGraph getGraphB() {
        return this.joined.graphB;
    }

    // delegates to joined.nodeA
    public app.graph.Node mapNodeA(final app.graph.Node v) {
        return this.joined.nodeA(v);
    }

    // delegates to joined.nodeB
    public app.graph.Node mapNodeB(final app.graph.Node v) {
        return this.joined.nodeB(v);
    }

    // delegates to joined.edgeA
    public app.graph.Edge mapEdgeA(final app.graph.Edge e) {
        return this.joined.edgeA(e);
    }

    // delegates to joined.edgeB
    public app.graph.Edge mapEdgeB(final app.graph.Edge e) {
        return this.joined.edgeB(e);
    }

    // applies the graph to this operation, then binds the joined pair
    public void applyGraph(final ViewGraph g) {
        super.applyGraph(g);

        // Binding must follow the superclass, which applies the graph first.
        this.joined.bind();
    }

}
