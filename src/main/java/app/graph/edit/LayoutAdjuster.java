package app.graph.edit;

import java.awt.font.FontRenderContext;

/** Label configuration role: lays out a label and tests points against it. */
public interface LayoutAdjuster {
  void adjustLayout(GraphObject label, FontRenderContext frc);

  boolean containsPoint(GraphObject label, double x, double y);
}
