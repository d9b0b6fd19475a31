/*
 * Full painting strategy: each edge and node goes straight to the renderer's full paint methods,
 * in the renderer's primary traversal order.
 */
package app.graph.edit;

import java.awt.Graphics2D;

/** Full painting in the renderer's primary order. */
class FullPaintStrategy extends PaintStrategy {
  /**
   * The second argument is ignored; only the renderer is kept.
   */
  FullPaintStrategy(CompositeRenderer renderer, Object unused) {
    super(renderer);
  }

  TraversalMode getOrder() {
    return renderer.getPrimaryLayer();
  }

  void paintEdge(Graphics2D g, EdgeRealizer edge) {
    renderer.paintEdge(g, edge);
  }

  void paintNode(Graphics2D g, NodeRealizer node) {
    renderer.paintNode(g, node);
  }
}
