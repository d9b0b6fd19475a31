package app.render.font;

import app.graph.DebugFlags;

/**
 * Callback that receives one DebugFlags value per visit.
 */
interface NodeVisitor {
	void visit(DebugFlags node);
}
