/*
 * Tests OrthogonalEditMode on a straight edge from node a (0,0 40 × 40) to node b (200,0 40 × 40),
 * so the edge runs along y 20 between x 40 and 200. Mouse.drag sends press, drag and release, and
 * bends prints the bend locations in path order. Each case starts from its own fresh graph, since
 * JUnit builds a new test instance for each test.
 */
package app.graph.edit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import app.graph.Edge;
import app.graph.geom.Point;
import org.junit.jupiter.api.Test;

class OrthogonalEditModeTest {
  private final ViewGraph g = new ViewGraph();
  private final Edge e;

  OrthogonalEditModeTest() {
    app.graph.Node a = g.createNode();
    app.graph.Node b = g.createNode();
    g.getNodeView(a).setFrame(0, 0, 40, 40);
    g.getNodeView(b).setFrame(200, 0, 40, 40);
    e = g.createEdge(a, b);
  }

  private static String bends(EdgeRealizer path) {
    StringBuilder sb = new StringBuilder();
    // Goes over the bends with the realizer's cursor. With no bends the result is the empty
    // string.
    for (BendCursor bc = path.bends(); bc.ok(); bc.next()) {
      sb.append(bc.bend().getLocation());
    }
    return sb.toString();
  }

  @Test
  void dragsSegmentsOfAStraightEdgeAndDropsCoincidingBends() {
    ViewModel view = Mouse.view(g, new OrthogonalEditMode());
    EdgeRealizer path = g.getEdgeView(e);
    // The straight edge gets a detour whose middle segment follows the pointer.
    Mouse.drag(view, 120, 20, 120, 60);
    // The pointer's y of 60 becomes the height of the middle segment, with bends before and after
    // it leading up from y 20 and back.
    assertEquals("(70.0, 20.0)(70.0, 60.0)(170.0, 60.0)(170.0, 20.0)", bends(path));
    // A dragged bend takes its neighbours along, one per axis.
    Mouse.drag(view, 70, 60, 90, 80);
    // The bend at (70, 60) is moved by (+20, +20). The bend before it shares its x and moves to x
    // 90; the one after shares its y and moves to y 80.
    assertEquals("(90.0, 20.0)(90.0, 80.0)(170.0, 80.0)(170.0, 20.0)", bends(path));
    // Dragged back onto the line, the bends coincide and go on release.
    Mouse.drag(view, 130, 80, 130, 20);
    // The segment at y 80 goes back to y 20, so every bend lies on the line and all are removed.
    assertEquals("", bends(path));
  }

  @Test
  void editEndsWhenTheEdgeOrTheGraphGoes() {
    OrthogonalEditMode mode = new OrthogonalEditMode();
    DragMode parent = new DragMode();
    mode.setParent(parent);
    ViewModel view = Mouse.view(g, mode);
    // A press on the edge at (120, 20) starts editing.
    Mouse.send(view, java.awt.event.MouseEvent.MOUSE_PRESSED, 120, 20, java.awt.event.InputEvent.BUTTON1_DOWN_MASK);
    assertEquals(true, mode.isEditing());
    g.removeEdge(e);
    // Removing the edge ends the edit and gives the view back to the parent mode.
    assertEquals(false, mode.isEditing());
    assertSame(parent, view.getMode());

    g.reInsertEdge(e);
    view.setMode(mode);
    Mouse.send(view, java.awt.event.MouseEvent.MOUSE_PRESSED, 120, 20, java.awt.event.InputEvent.BUTTON1_DOWN_MASK);
    // Swapping the view's graph ends the edit in the same way.
    view.setGraph(new ViewGraph());
    assertEquals(false, mode.isEditing());
    assertSame(parent, view.getMode());
  }

  @Test
  void endSegmentMovesThePortWithinItsNode() {
    OrthogonalEditMode mode = new OrthogonalEditMode();
    // Without automatic bends, dragging a segment of the straight edge moves its end ports instead
    // of adding a detour.
    mode.setAutoBends(false);
    ViewModel view = Mouse.view(g, mode);
    Mouse.drag(view, 120, 20, 120, 30);
    assertEquals(new Point(20, 30), g.getSourcePoint(e));
    // Both ports keep the node centre x (20 and 220) and take the pointer's y of 30.
    assertEquals(new Point(220, 30), g.getTargetPoint(e));
    Mouse.drag(view, 120, 30, 120, 90);
    // Dragged to y 90, the source port stops at y 40, the bottom edge of a's 0..40 frame.
    assertEquals(new Point(20, 40), g.getSourcePoint(e));
  }

  @Test
  void simplifyInsertsElbowsBeforeTheBendOnEveryRealizer() {
    // Each realizer kind in turn takes over the same edge and gets the same two bends.
    for (EdgeRealizer path : new EdgeRealizer[] {new PolyBendConnector(), new CurveBendConnector(), new PolylineConnector()}) {
      g.setRealizer(e, path);
      path.appendBend(100, 25);
      path.appendBend(200, 30);
      OrthogonalEditMode.simplifyPath(path);
      // The result runs orthogonally: from the source's y 20 across to x 100, down to y 30, then
      // across to b's centre x 220.
      assertEquals("(100.0, 20.0)(100.0, 30.0)(220.0, 30.0)", bends(path));
    }
  }
}
