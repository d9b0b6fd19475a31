/*
 * Paints each edge and node with the renderer's sloppy paint calls, in the order of its secondary
 * layer. The second constructor argument is ignored.
 */
package app.graph.edit;

import java.awt.Graphics2D;

/** Sloppy painting in the renderer's secondary order. */
class SloppyPaintStrategy extends PaintStrategy {
  SloppyPaintStrategy(CompositeRenderer renderer, Object unused) {
    super(renderer);
  }

  TraversalMode getOrder() {
    return renderer.getSecondaryLayer();
  }

  void paintEdge(Graphics2D g, EdgeRealizer edge) {
    renderer.paintEdgeSloppy(g, edge);
  }

  void paintNode(Graphics2D g, NodeRealizer node) {
    renderer.paintNodeSloppy(g, node);
  }
}
