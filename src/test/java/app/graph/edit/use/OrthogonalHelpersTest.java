package app.graph.edit.use;

import static org.junit.jupiter.api.Assertions.assertEquals;

import app.graph.Edge;
import app.graph.Node;
import app.graph.edit.BendCursor;
import app.graph.edit.ViewGraph;
import app.graph.edit.EdgeRealizer;
import app.graph.edit.LayoutSnap;
import app.graph.edit.OrthogonalEditMode;
import app.graph.edit.ViewModel;
import app.graph.geom.Point;
import java.util.Collections;
import org.junit.jupiter.api.Test;

class OrthogonalHelpersTest {
  private final ViewGraph g = new ViewGraph();
  private final Node a = g.createNode();
  private final Node b = g.createNode();
  private final Edge e = g.createEdge(a, b);
  private final EdgeRealizer path = g.getEdgeView(e);

  OrthogonalHelpersTest() {
    g.getNodeView(a).setFrame(0, 0, 40, 40);
    g.getNodeView(b).setFrame(200, 100, 40, 40);
  }

  private String bends() {
    String s = "";
    for (BendCursor bc = path.bends(); bc.ok(); bc.next()) s += bc.bend().getLocation();
    return s;
  }

  @Test
  void makesEndSegmentsOrthogonalOnTheGrid() {
    ViewModel view = new ViewModel(g);
    view.setGridMode(true);
    view.setGridResolution(25);
    // Mode 0 only reports the orientation.
    assertEquals(1, LayoutSnap.snapNodeMode(view, path, true, (byte) 0));
    assertEquals("", bends());
    // Two bends on the grid line nearest the middle.
    LayoutSnap.snapNode(view, path, true);
    assertEquals("(125.0, 20.0)(125.0, 120.0)", bends());
    // A moved bend stays level with the port and takes its neighbour along.
    LayoutSnap.alignSegment(path, 0, 130, 50);
    assertEquals("(130.0, 20.0)(130.0, 120.0)", bends());
    // Mode 2 forces the end segment vertical.
    assertEquals(2, LayoutSnap.snapAreaMode(view, path, 20, 60, true, (byte) 2));
    // At the target end, the last bend lines up with its neighbour.
    LayoutSnap.snapArea(view, path, 240, 130, false);
    assertEquals("(130.0, 60.0)(130.0, 130.0)", bends());
  }

  @Test
  void staticPathHelpers() {
    // A diagonal edge becomes a Z through the middle.
    assertEquals(true, OrthogonalEditMode.simplifyPath(path));
    assertEquals("(120.0, 20.0)(120.0, 120.0)", bends());
    path.insertBend(120, 20, path.firstBend(), 1);
    assertEquals(4, OrthogonalEditMode.removeRedundantBends(path, path.bendCount() + 2));
    path.insertBend(10, 10, path.firstBend(), 1);
    OrthogonalEditMode.cleanupEdges(g, Collections.singleton(e));
    assertEquals(new Point(10, 10), g.getSourcePoint(e));
    assertEquals("(120.0, 20.0)(120.0, 120.0)", bends());
  }
}
