package app.render.font;

import app.graph.DebugFlags;

/**
 * Callback that receives one DebugFlags value per visit.
 */
interface GraphVisitor {
	void visit(DebugFlags graph);
}
