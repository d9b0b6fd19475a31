/*
 * Paints overlays and helpers into small ARGB images and checks single pixels. A highlight box
 * outlines its rectangle, and an overlay connector paints the same pixels whether selected or not,
 * where a polyline connector does not. Text metrics grow with the text, and a paintable path draws
 * the nodes of its own view graph. A live rectangle reports its node realizer's values.
 */
package app.graph.edit.use;

import static org.junit.jupiter.api.Assertions.*;

import app.graph.Node;
import app.graph.edit.ViewGraph;
import app.graph.edit.EdgeRealizer;
import app.graph.edit.GraphContainer;
import app.graph.edit.GraphBoundsRect;
import app.graph.edit.HighlightLayer;
import app.graph.edit.NodeRealizer;
import app.graph.edit.OverlayConnector;
import app.graph.edit.PaintablePath;
import app.graph.edit.PolylineConnector;
import app.graph.edit.TextMetrics;
import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.font.FontRenderContext;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class OverlaysTest {
  @Test
  void highlightBoxAndLiveNodeRectangle() {
    BufferedImage img = new BufferedImage(20, 20, BufferedImage.TYPE_INT_ARGB);
    HighlightLayer layer = new HighlightLayer();
    layer.create(new Rectangle(2, 2, 10, 10)).paint(img.createGraphics());
    // Pixel (2,6) lies on the box's left edge and gets the highlight colour, while (6,6) inside it
    // stays transparent, so only an outline is drawn.
    assertEquals(new Color(255, 200, 0).getRGB(), img.getRGB(2, 6));
    assertEquals(0, img.getRGB(6, 6));

    NodeRealizer node = new NodeRealizer();
    GraphBoundsRect live = new GraphBoundsRect(node);
    node.setLocation(5, 6);
    // Setting the rectangle does not change what it reports: x is still the node's 5 and the
    // height the node's 30.
    live.setRect(0, 0, 1, 1);
    assertEquals(5, live.getX());
    assertEquals(30, live.getHeight());
  }

  /**
   * Builds a two-node graph around the given realizer, selects it and returns all pixels of a
   * 130x30 painting, so realizers or selection states can be compared as arrays.
   */
  private static int[] paintSelected(EdgeRealizer realizer) {
    ViewGraph g = new ViewGraph();
    Node a = g.createNode();
    Node b = g.createNode();
    g.getNodeView(b).setFrame(100, 0, 30, 30);
    g.createEdge(a, b, realizer);
    realizer.setSelected(true);
    BufferedImage img = new BufferedImage(130, 30, BufferedImage.TYPE_INT_ARGB);
    realizer.paint(img.createGraphics());
    return img.getRGB(0, 0, 130, 30, null, 0, 130);
  }

  @Test
  void overlayConnectorPaintsNoOverlay() {
    EdgeRealizer bare = new OverlayConnector();
    int[] painted = paintSelected(bare);
    bare.setSelected(false);
    BufferedImage img = new BufferedImage(130, 30, BufferedImage.TYPE_INT_ARGB);
    bare.paint(img.createGraphics());
    // Equal pixels selected and unselected mean this connector adds nothing for selection; the
    // polyline connector's differing array shows that the comparison can detect a selection
    // overlay.
    assertArrayEquals(img.getRGB(0, 0, 130, 30, null, 0, 130), painted);
    assertFalse(Arrays.equals(paintSelected(new PolylineConnector()), painted));
    // createCopy keeps the subclass and does not return a plain base realizer.
    assertTrue(bare.createCopy(bare) instanceof OverlayConnector);
  }

  @Test
  void textMetricsOfAPrintedText() {
    Font font = new Font("Dialog", Font.PLAIN, 24);
    FontRenderContext frc = new FontRenderContext(null, false, false);
    TextMetrics title = new TextMetrics("Title", font, frc);
    assertTrue(title.textWidth > new TextMetrics("T", font, frc).textWidth);
    // Title is wider than T alone, and at 24 points the ascent exceeds a descent that is above
    // zero.
    assertTrue(title.textAscent > title.textDescent && title.textDescent > 0);
  }

  @Test
  void paintablePathDrawsItsViewGraph() {
    PaintablePath path = new PaintablePath(new GraphContainer() {});
    // The path's shape field is its own view graph, so framing one node at (4,4) with size 8x8
    // sets the path's bounds to that rectangle.
    path.shape.getNodeView(path.shape.createNode()).setFrame(4, 4, 8, 8);
    assertEquals(new Rectangle(4, 4, 8, 8), path.getBounds());
    BufferedImage img = new BufferedImage(20, 20, BufferedImage.TYPE_INT_ARGB);
    path.paint(img.createGraphics());
    // The centre (8,8) lies inside the node and takes the fill colour, while (2,2) lies outside
    // and stays transparent.
    assertEquals(new Color(204, 204, 255).getRGB(), img.getRGB(8, 8));
    assertEquals(0, img.getRGB(2, 2));
  }
}
