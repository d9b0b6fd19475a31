package app.graph.edit;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

/** Paints the marker of a port, centred on it. */
public class PortMarker {
  public static final PortMarker DEFAULT = new PortMarker();

  public void paint(Graphics2D g, double x, double y, double w, double h) {
    g.fill(new Ellipse2D.Double(x - w / 2, y - h / 2, w, h));
  }
}
