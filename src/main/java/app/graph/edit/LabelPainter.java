package app.graph.edit;

import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

/** Edge context hook: paints the labels of an edge. */
public interface LabelPainter {
  void paintLabels(GraphEdge edge, EdgePath bends, GeneralPath path, Graphics2D g);
}
