package app.graph.edit;

import java.awt.Graphics2D;

/** Paints a whole view graph. */
public interface Renderer {
  void render(Graphics2D g, ViewGraph graph);
}
