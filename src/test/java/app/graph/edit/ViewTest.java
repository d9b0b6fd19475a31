/*
 * Tests rendering, hit testing and the connect gesture on a view graph. recording makes a node
 * realizer that logs its name for a normal paint and its name plus "~" for a sloppy paint, so the
 * order in painted shows what CompositeRenderer drew and in which order. The hit test cases use
 * the ViewFixture nodes a (0..30) and b (100..130).
 */
package app.graph.edit;

import static org.junit.jupiter.api.Assertions.*;

import app.graph.Node;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class ViewTest {
  final List<String> painted = new ArrayList<>();

  /**
   * Nothing is really drawn; the log alone is checked.
   */
  NodeRealizer recording(String name) {
    return new NodeRealizer() {
      public void paint(Graphics2D g) { painted.add(name); }
      public void paintSloppy(Graphics2D g) { painted.add(name + "~"); }
    };
  }

  @Test
  void rendersWhatMeetsTheClip() {
    ViewGraph g = new ViewGraph();
    Node a = g.createNode(recording("a"));
    Node far = g.createNode(recording("far"));
    g.getNodeView(a).setFrame(0, 0, 30, 30);
    g.getNodeView(far).setFrame(500, 500, 30, 30);
    g.createEdge(a, far, new PolylineConnector() {
      public void paint(Graphics2D gr) { painted.add("e"); }
      public void paintSloppy(Graphics2D gr) { painted.add("e~"); }
    });
    Graphics2D gr = new BufferedImage(50, 50, BufferedImage.TYPE_INT_RGB).createGraphics();
    gr.setClip(0, 0, 50, 50);
    CompositeRenderer renderer = new CompositeRenderer();
    renderer.paint(gr, g);
    // The far node at (500, 500) lies outside the 50 × 50 clip and is skipped. The edge is drawn
    // before node a.
    assertEquals(List.of("e", "a"), painted);
    painted.clear();
    renderer.setUserData(new Object());
    renderer.paintSloppy(gr, g);
    assertEquals(List.of("e~", "a~"), painted);
  }

  @Test
  void hitTestsTheViewAndNarrowsToTheLabelsNode() {
    ViewFixture f = new ViewFixture();
    f.graph.setLabelText(f.a, "A");
    ViewModel view = new ViewModel(f.graph);
    HitTester tester = new HitTester(view);
    HitResult raw = tester.hitTest(15, 15, 0x10, true);
    assertTrue(raw.isHit());
    assertSame(f.graph.getNodeView(f.a), raw.getObject().getLabel());
    // The same point with a different mask gives node a itself.
    assertSame(f.a, tester.hitTest(15, 15, 0x11, true).getNode());
    // invisible nodes are hit only when the view allows it
    f.graph.getNodeView(f.b).setVisible(false);
    assertNull(tester.hitTest(110, 5, 0x1, false).getHitNode());
    view.putClientProperty("Graph2DView.hitTestInvisibleElements", Boolean.TRUE);
    assertSame(f.b, tester.hitTest(110, 5, 0x1, false).getHitNode());
  }

  @Test
  void connectModeShowsTheBandAndConnects() {
    BufferedImage img = new BufferedImage(20, 20, BufferedImage.TYPE_INT_ARGB);
    // a drag from node a shows the band back to the press point; release on b connects
    ViewFixture f = new ViewFixture();
    ViewModel view = new ViewModel(f.graph);
    ConnectMode mode = new ConnectMode();
    view.setMode(mode);
    // The press is at a's centre.
    view.dispatch(new MouseEvent(view, MouseEvent.MOUSE_PRESSED, 0, 0, 15, 15, 1, false));
    view.dispatch(new MouseEvent(view, MouseEvent.MOUSE_DRAGGED, 0, 0, 60, 40, 1, false));
    mode.band.paint(img.createGraphics());
    // The band spans the press (15, 15) to the pointer (60, 40), widened by 5 on every side: x
    // 10..65 and y 10..45.
    assertEquals(new Rectangle(10, 10, 55, 35), mode.band.getBounds());
    // The release at b's centre (115, 15) creates the a–b edge.
    view.dispatch(new MouseEvent(view, MouseEvent.MOUSE_RELEASED, 0, 0, 115, 15, 1, false));
    assertEquals(1, f.graph.edgeCount());
  }
}
