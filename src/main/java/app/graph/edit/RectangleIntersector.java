package app.graph.edit;

import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;

/** Edge context hook: tests an edge against a rectangle. */
public interface RectangleIntersector {
  boolean intersects(GraphEdge edge, EdgePath bends, GeneralPath path, Rectangle2D rect, boolean labels);
}
