package app.graph.edit;

// a graph listener that updates the graph's views on events of type 4
class EventForwarder implements app.graph.GraphListener {

    // the graph to update
    private final ViewGraph graph;

    private final ViewManager owner;

    // parameterized constructor
    EventForwarder(final ViewManager owner,
                   final ViewGraph graph) {
        this.owner = owner;

        this.graph = graph;
    }

    public void onGraphEvent(final app.graph.GraphEvent e) {
        // Every other event type is ignored. The stored graph is updated, not the event's source.
        if (e.getType() == 4) {
            this.graph.updateViews();
        }
    }

}
