/*
 * Drags the selected bend of an edge between two nodes with an EdgeEndpointRouter installed. It
 * checks the green side indicators painted next to the nodes during the drag and the side flags
 * stored in the two edge maps on release.
 */
package app.graph.edit;

import static org.junit.jupiter.api.Assertions.assertEquals;

import app.graph.Edge;
import app.graph.DataMap;
import app.graph.layout.SideFlags;
import java.awt.Color;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

class EdgeEndpointRouterTest {
  /**
   * Paints the whole view into a fresh 400 by 300 image and returns one pixel with its alpha byte
   * masked off, so it can be compared with Color.getRGB masked the same way.
   */
  private static int pixel(ViewModel view, int x, int y) {
    BufferedImage img = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
    view.paint(img.getGraphics());
    return img.getRGB(x, y) & 0xffffff;
  }

  @Test
  void draggedBendShowsSidesAndStoresThemOnRelease() {
    ViewGraph g = new ViewGraph();
    app.graph.Node a = g.createNode();
    app.graph.Node b = g.createNode();
    g.getNodeView(a).setFrame(0, 0, 100, 50);
    g.getNodeView(b).setFrame(300, 0, 100, 50);
    Edge e = g.createEdge(a, b);
    g.getEdgeView(e).appendBend(150, 25).setSelected(true);
    DataMap src = g.createEdgeMap();
    DataMap tgt = g.createEdgeMap();
    ViewModel view = Mouse.view(g, new EdgeEndpointRouter(src, tgt));

    Mouse.send(view, MouseEvent.MOUSE_PRESSED, 150, 25, InputEvent.BUTTON1_DOWN_MASK);
    // The probe points x 110 and x 290 lie 10 outside a's right edge at 100 and b's left edge at
    // 300.
    Mouse.send(view, MouseEvent.MOUSE_DRAGGED, 250, 30, InputEvent.BUTTON1_DOWN_MASK);
    // A green arrow right of the source node and left of the target node.
    assertEquals(Color.GREEN.getRGB() & 0xffffff, pixel(view, 110, 25));
    assertEquals(Color.GREEN.getRGB() & 0xffffff, pixel(view, 290, 25));
    Mouse.send(view, MouseEvent.MOUSE_RELEASED, 250, 30, 0);

    assertEquals(SideFlags.of((byte) 4), src.get(e));
    assertEquals(SideFlags.of((byte) 8), tgt.get(e));
    // After release the probe pixel is white again, so the indicator is gone.
    assertEquals(Color.WHITE.getRGB() & 0xffffff, pixel(view, 110, 25));
  }
}
