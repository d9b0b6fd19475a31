package app.graph.edit;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class LayoutSnapTest {
  @Test
  void makesEndSegmentsOrthogonalOnTheGrid() {
    BoundedShape g = new BoundedShape();
    app.graph.Node2 a = g.createNode();
    app.graph.Node2 b = g.createNode();
    g.getNodeView(a).setFrame(0, 0, 40, 40);
    g.getNodeView(b).setFrame(200, 100, 40, 40);
    EdgeList path = g.getEdgeView(g.createEdge(a, b));
    ViewModel view = new ViewModel(g);
    view.setGridMode(true);
    view.setGridResolution(25);
    // Mode 0 only reports the orientation.
    assertEquals(1, LayoutSnap.snapNodeMode(view, path, true, (byte) 0));
    assertEquals(0, path.bendCount());
    // Two bends on the grid line nearest the middle.
    LayoutSnap.snapNode(view, path, true);
    assertEquals("(125.0, 20.0)", path.getBend(0).getLocation().toString());
    assertEquals("(125.0, 120.0)", path.getBend(1).getLocation().toString());
    // A moved bend stays level with the port and takes its neighbour along.
    LayoutSnap.alignSegment(path, 0, 130, 50);
    assertEquals("(130.0, 20.0)", path.getBend(0).getLocation().toString());
    assertEquals("(130.0, 120.0)", path.getBend(1).getLocation().toString());
    // Mode 2 forces the end segment vertical.
    assertEquals(2, LayoutSnap.snapAreaMode(view, path, 20, 60, true, (byte) 2));
    assertEquals("(130.0, 60.0)", path.getBend(0).getLocation().toString());
  }
}
