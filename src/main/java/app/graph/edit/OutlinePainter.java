package app.graph.edit;

import java.awt.Graphics2D;

/** Edge context hook: paints the outline of an edge. */
public interface OutlinePainter {
  void paintOutline(GraphEdge edge, Graphics2D g);
}
