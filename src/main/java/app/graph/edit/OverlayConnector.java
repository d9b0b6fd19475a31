package app.graph.edit;

import java.awt.Graphics2D;

public final class OverlayConnector extends PolylineConnector {
  public OverlayConnector() {
  }

  OverlayConnector(EdgeRealizer v) {
    super(v);
  }

  public EdgeRealizer createCopy(EdgeRealizer v) {
    return new OverlayConnector(v);
  }

  /**
   * Left empty, so this connector draws no overlay.
   */
  protected void paintOverlay(Graphics2D graphics2D) {
  }
}
