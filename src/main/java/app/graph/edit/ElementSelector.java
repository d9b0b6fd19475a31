package app.graph.edit;

import java.awt.Graphics2D;

/** Paints a view graph; its primary traversal serves full painting, the secondary one sloppy painting. */
public interface ElementSelector {
  TraversalMode getPrimaryLayer();

  TraversalMode getSecondaryLayer();

  void paint(Graphics2D g, ViewGraph graph);

  void paintSloppy(Graphics2D g, ViewGraph graph);
}
