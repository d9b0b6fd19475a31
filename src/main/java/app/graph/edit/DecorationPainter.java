package app.graph.edit;

import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

/** Edge context hook: paints the decorations (arrows) of an edge. */
public interface DecorationPainter {
  void paintDecorations(GraphEdge edge, EdgePath bends, GeneralPath path, Graphics2D g);
}
