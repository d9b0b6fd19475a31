package app.graph.edit;

import java.awt.Graphics2D;

/** Full painting in the renderer's primary order. */
class FullPaintStrategy extends PaintStrategy {
  FullPaintStrategy(CompositeRenderer renderer, Object unused) {
    super(renderer);
  }

  TraversalMode getOrder() {
    return renderer.getPrimaryLayer();
  }

  void paintEdge(Graphics2D g, EdgeList edge) {
    renderer.paintEdge(g, edge);
  }

  void paintNode(Graphics2D g, LabelBounds node) {
    renderer.paintNode(g, node);
  }
}
