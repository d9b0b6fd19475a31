package app.graph.edit;

import java.awt.Graphics2D;

/** How CompositeRenderer paints one pass: the order and the paint call per element. */
abstract class PaintStrategy {
  final CompositeRenderer renderer;

  PaintStrategy(CompositeRenderer renderer) {
    this.renderer = renderer;
  }

  abstract TraversalMode getOrder();

  abstract void paintEdge(Graphics2D g, EdgeRealizer edge);

  abstract void paintNode(Graphics2D g, NodeRealizer node);
}
