package app.graph.edit;

// a search step that hands the edges of one node to the owning search
// while the search has nothing pending; once all edges are processed the
// node is marked as visited.
final class EdgeIterator implements SearchStep {

    // cursor over the edges of the node
    private final app.graph.EdgeCursor edgeIterator;

    // the node
    private final app.graph.Node edge;

    // the owning search
    private final CycleSearch owner;

    EdgeIterator(final CycleSearch c,
                 final app.graph.Node v) {
        // init member
        this.owner = c;

        this.edge = v;
        this.edgeIterator = v.edges();
    }

    // returns true once all edges of the node have been processed
    public boolean step() {
        // Stops as soon as handleEdge leaves work pending. The cursor still advances, so the next
        // call resumes with the following edge.
        while (this.edgeIterator.hasCurrent() && this.owner.pending.isEmpty()) {

            final app.graph.Edge es =
                    this.edgeIterator.currentEdge();

            // Self-loops are skipped; only edges whose target is already marked visited are handed
            // on.
            if (!es.isSelfLoop() && this.owner.visited.get(es.target()
                    .index()))
                this.owner.handleEdge(es);

            this.edgeIterator.next();
        }

        // all edges processed: mark the node
        if (!this.edgeIterator.hasCurrent()) {
            // A call that stops early leaves the node unmarked until a later call exhausts its
            // edges.
            this.owner.visited.set(this.edge.index());
        }

        return !this.edgeIterator.hasCurrent();
    }

}
