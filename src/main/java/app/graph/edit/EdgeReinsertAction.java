package app.graph.edit;

import app.graph.DebugFlags;
import app.graph.Edge;

/**
 * Undo removes the inserted edge; redo reinserts the same edge object.
 */
public class EdgeReinsertAction extends Command {

    DebugFlags graph;
    Edge edge;

    public EdgeReinsertAction(DebugFlags graph, Edge edge) {
	this.edge = edge;
	this.graph = graph;
    }

    @Override
    public void undo() {
	graph.removeEdge(edge);
    }

    @Override
    public void redo() {
	graph.reInsertEdge(edge);
    }

}
