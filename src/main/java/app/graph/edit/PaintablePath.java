/*
 * Wraps a ViewGraph as a Drawable: painting goes through a renderer, DefaultRenderer unless
 * replaced, and the bounds are the graph's bounding rectangle, both read at call time.
 */
package app.graph.edit;

import java.awt.Graphics2D;
import java.awt.Rectangle;

public class PaintablePath implements Drawable {
  public ViewGraph shape;
  Renderer renderer;
  private final GraphContainer graphContainer;
  public PaintablePath(GraphContainer gc) {
    graphContainer = gc;
    shape = new ViewGraph();
    renderer = new DefaultRenderer();
  }
  public void paint(Graphics2D gr) { 
    renderer.render(gr, shape); 
  }
  public Rectangle getBounds() { 
    return shape.getBoundingRect(); 
  }
}
