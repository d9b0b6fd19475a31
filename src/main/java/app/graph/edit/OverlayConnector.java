package app.graph.edit;

import java.awt.Graphics2D;

public final class OverlayConnector extends PolylineConnector {
  public OverlayConnector() {
  }

  OverlayConnector(EdgeList v) {
    super(v);
  }

  public EdgeList createCopy(EdgeList v) {
    return new OverlayConnector(v);
  }

  /**
   * Left empty, so this connector draws no overlay.
   */
  protected void paintOverlay(Graphics2D graphics2D) {
  }
}
