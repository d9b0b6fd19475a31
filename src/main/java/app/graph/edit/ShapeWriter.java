package app.graph.edit;

import java.awt.geom.PathIterator;

/** Receives path geometry. */
public interface ShapeWriter {
  void appendPath(PathIterator path);
}
