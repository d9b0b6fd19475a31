package app.render.font;

import app.graph.Graph;

/**
 * Callback that receives one Graph value per visit.
 */
interface GraphVisitor {
	void visit(Graph graph);
}
