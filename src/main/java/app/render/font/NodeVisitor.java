package app.render.font;

import app.graph.Graph;

/**
 * Callback that receives one Graph value per visit.
 */
interface NodeVisitor {
	void visit(Graph node);
}
