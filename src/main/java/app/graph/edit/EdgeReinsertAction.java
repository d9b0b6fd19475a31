/*
 * Undoable command that puts a held edge back into its graph: redo reinserts the edge, and undo
 * removes it again.
 */
package app.graph.edit;

import app.graph.Graph;
import app.graph.Edge;

public class EdgeReinsertAction extends Command {

    Graph graph;
    Edge edge;

    public EdgeReinsertAction(Graph graph, Edge edge) {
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
