package app.graph.edit;

import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

/** Edge context hook: paints a whole edge, fully or sloppily. */
public interface EdgePainter {
  void paint(GraphEdge edge, EdgePath bends, GeneralPath path, Graphics2D g, boolean highlighted);

  void paintSloppy(GraphEdge edge, EdgePath bends, GeneralPath path, Graphics2D g, boolean highlighted);
}
