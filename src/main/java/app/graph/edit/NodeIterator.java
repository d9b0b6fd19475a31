package app.graph.edit;

// a search step that walks the nodes returned for a start node and adds
// a NodeStep and a PathStep for each of them to the owning search.
final class NodeIterator implements SearchStep {

    // cursor over the nodes
    private final app.graph.NodeCursor nodeIterator;

    // the start node
    private final app.graph.Node startNode;

    // the owning search
    private final PathSearch owner;

    NodeIterator(final PathSearch search,
                 final app.graph.Node root) {
        // init member
        this.owner = search;

        this.startNode = root;

        // init node iterator
        this.nodeIterator = search.graph.neighbors(root);
        // Puts the cursor on the first node before any step runs.
        this.nodeIterator.reset();
    }

    // returns true once all nodes have been processed and the last node
    // left no step behind
    public boolean step() {
        boolean added = false;

        while (this.nodeIterator.hasCurrent() && this.owner.pending.isEmpty()) {
            final app.graph.Node ns = this.nodeIterator.currentNode();

            final NodeStep reachableSet =
                    new NodeStep(this.owner, ns);

            this.owner.steps.add(reachableSet);
            added = true;

            final PathStep bs =
                    new PathStep(this.owner,
                            this.startNode,
                            ns);

            // The index the path step will occupy, which is the size before adding it.
            final int iPF = this.owner.steps.size();

            this.owner.steps.add(bs);

            // a path step that finishes at once is dropped again, and so is
            // the node step if it finishes as well
            if (bs.step()) {
                // Removes by index, which leaves the node step as the last element.
                this.owner.steps.remove(iPF);

                if (this.owner.pending.isEmpty() && reachableSet.step()) {
                    // The node step is last at this point, so the last element is removed, and
                    // only while nothing is pending.
                    this.owner.steps.remove(this.owner.steps.size() - 1);
                    added = false;
                }
            }

            this.nodeIterator.next();
        }

        // added reflects only the last node handled in this call. Finished requires an exhausted
        // cursor and no step left behind by that node.
        return !this.nodeIterator.hasCurrent() && !added;
    }

}
