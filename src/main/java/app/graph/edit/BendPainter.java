package app.graph.edit;

import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

/** Edge context hook: paints the bends of an edge. */
public interface BendPainter {
  void paint(GraphEdge edge, EdgePath bends, GeneralPath path, Graphics2D g, boolean highlighted);
}
