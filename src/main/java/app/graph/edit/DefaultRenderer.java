/*
 * Renders a view graph by passing the graphics and graph to one CompositeRenderer it owns.
 */
package app.graph.edit;

import java.awt.Graphics2D;

/** Renders through a CompositeRenderer. */
public class DefaultRenderer implements Renderer {
  private final CompositeRenderer renderer = new CompositeRenderer();

  public void render(Graphics2D g, ViewGraph graph) {
    renderer.paint(g, graph);
  }
}
