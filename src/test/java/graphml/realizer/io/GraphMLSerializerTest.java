/*
 * Round-trips a view graph through GraphMLSerializer and compares it before and after, using a
 * text summary of each node and edge. The helpers write to a UTF-8 string and read back into a
 * fresh ViewGraph. They also build nodes and edges with fixed geometry, two bends and one label.
 * Other tests in the package reuse these helpers. The second test breaks a written document in two
 * ways and expects ReadException for each.
 */
package graphml.realizer.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.edit.ViewGraph;
import app.graph.edit.ConfigurableRealizer;
import app.graph.edit.CurveBendConnector;
import app.graph.edit.EdgeLabel;
import app.graph.edit.EdgeRealizer;
import app.graph.edit.GraphEdge;
import app.graph.edit.NodeLabel;
import app.graph.edit.NodeRealizer;
import app.graph.edit.PolyBendConnector;
import app.graph.edit.PolylineConnector;
import app.render.font.GroupShape;
import graphml.realizer.input.ReadException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** A view graph written with GraphMLSerializer reads back equal. */
class GraphMLSerializerTest {
  static String write(ViewGraph g) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    new GraphMLSerializer().write(g, out);
    return out.toString("UTF-8");
  }

  static ViewGraph read(String xml) throws IOException {
    ViewGraph g = new ViewGraph();
    new GraphMLSerializer().read(g, new ByteArrayInputStream(xml.getBytes("UTF-8")));
    return g;
  }

  /**
   * The frame is derived from x alone (x, 2x, width 40 + x, height 30). Nodes made with x = 5, 50
   * and 90 therefore get distinct bounds.
   */
  static Node node(ViewGraph g, NodeRealizer r, double x, String text) {
    r.setFrame(x, 2 * x, 40 + x, 30);
    NodeLabel label = r.createLabel();
    label.setText(text);
    r.addLabel(label);
    return g.createNode(r);
  }

  /**
   * Every edge gets the bends (10, 20) and (30, 40.5). The fractional coordinate checks that
   * double values survive the round trip.
   */
  static void edge(ViewGraph g, Node s, Node t, EdgeRealizer r, String text) {
    r.addBend(10, 20);
    r.addBend(30, 40.5);
    EdgeLabel label = r.labelBuilder();
    label.setText(text);
    r.addLabel(label);
    g.createEdge(s, t, r);
  }

  /** Realizer class, geometry or bends, and label texts of each node and edge, in order. */
  static List<String> describe(ViewGraph g) {
    List<String> d = new ArrayList<>();
    for (NodeCursor c = g.nodes(); c.isValid(); c.next()) {
      NodeRealizer r = g.getNodeView(c.node());
      // Realizer class, bounds, first label text and label count are joined into one string, so
      // one list comparison covers each node.
      d.add(r.getClass().getSimpleName() + r.getBounds() + r.getLabel(0).getText() + r.getLabelCount());
    }
    for (EdgeCursor c = g.edges(); c.isValid(); c.next()) {
      Edge e = c.edge();
      EdgeRealizer r = g.getEdgeView(e);
      // Endpoints are recorded by node index, so equal summaries also require the read graph to
      // keep node order.
      String s = r.getClass().getSimpleName() + e.source().index() + e.target().index() + r.labelCount()
          + r.getLabel(0).getText();
      for (int i = 0; i < r.bendCount(); i++) {
        s += "(" + r.getBend(i).getX() + "," + r.getBend(i).getY() + ")";
      }
      d.add(s);
    }
    return d;
  }

  @Test
  void viewGraphRoundTrip() throws IOException {
    ViewGraph g = new ViewGraph();
    Node a = node(g, new NodeRealizer(), 5, "a");
    // The label text contains & and <, so escaping in the written XML is exercised.
    Node b = node(g, new GroupShape(), 50, "b & <c>");
    node(g, new ConfigurableRealizer(), 90, "c");
    edge(g, a, b, new PolylineConnector(), "poly");
    edge(g, b, a, new PolyBendConnector(), "quad");
    // The loops on a and on b check that edges whose source equals their target survive.
    edge(g, a, a, new CurveBendConnector(), "curve");
    edge(g, b, b, new GraphEdge(), "generic");
    String xml = write(g);
    assertTrue(xml.contains("yfiles.type=\"nodegraphics\"") && xml.contains("yfiles.type=\"edgegraphics\""), xml);
    // ReversedPathRenderingHandler marks each polyline edge element once.
    assertTrue(xml.matches("(?s).*<y:PolyLineEdge [^>]*reversedPathRendering=\"true\".*"), xml);
    ViewGraph back = read(xml);
    assertEquals(describe(g), describe(back));
  }

  @Test
  void malformedViewGraphGivesReadException() throws IOException {
    ViewGraph g = new ViewGraph();
    Node a = node(g, new NodeRealizer(), 5, "a");
    edge(g, a, a, new PolylineConnector(), "poly");
    String xml = write(g);
    // The first breakage renames the edge's polyline element to a node shape element. The second
    // gives a numeric attribute the non-numeric text "far".
    String[] broken = {
        // edge data holding a node realizer
        xml.replaceFirst("<y:PolyLineEdge[^>]*>", "<y:ShapeNode>").replace("</y:PolyLineEdge>", "</y:ShapeNode>"),
        xml.replaceFirst("borderDistance=\"[^\"]*\"", "borderDistance=\"far\"")};
    for (String text : broken) {
      assertThrows(ReadException.class, () -> read(text), text);
    }
  }
}
