package app.graphml.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamWriter;

import app.graph.Edge;
import app.graph.DataMap;
import app.graph.Node;
import app.graph.NodeList;
import app.graph.geom.Point;
import app.layout.EdgeLayout;
import app.layout.NodeLayout;
import graphml.realizer.input.ReadException;
import graphml.realizer.output.XmlWriter;
import app.layout.grouping.S;
import app.layout.nY;
import app.layout.ol;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

class GraphmlFactoryTest {

  static String write(ol graph) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    new GraphmlFactory().write(graph, out);
    return out.toString(StandardCharsets.UTF_8);
  }

  static ol read(String xml, ol graph) throws IOException {
    new GraphmlFactory().read(graph, new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    return graph;
  }

  static ol grouped() {
    ol graph = new ol();
    graph.put(app.layout.grouping.g.c, graph.createNodeMap());
    graph.put(app.layout.grouping.g.o_3, graph.createNodeMap());
    graph.put(app.layout.grouping.g.O, graph.createNodeMap());
    return graph;
  }

  @Test
  void layoutGraphRoundTrip() throws IOException {
    ol graph = new ol();
    Node a = graph.createNode();
    Node b = graph.createNode();
    Node c = graph.createNode();
    graph.getNodeLayout(a).setLocation(1, 2);
    graph.getNodeLayout(b).setSize(10, 20);
    graph.getNodeLayout(c).setLocation(-5, 7.5);
    EdgeLayout path = graph.getEdgeLayout(graph.createEdge(a, b));
    path.setSourcePoint(new Point(1.5, 2.5));
    path.setTargetPoint(new Point(3, 4));
    path.addPoint(5, 6);
    path.addPoint(7, 8);
    graph.createEdge(c, a);

    String xml = write(graph);
    for (String part : new String[] {"yfiles.type=\"nodegraphics\"", "yfiles.type=\"edgegraphics\"", "<y:DefaultNode>",
        "<y:Geometry x=\"1.0\" y=\"2.0\"", "<y:DefaultEdge>", "<y:Path sx=\"1.5\"", "<y:Point x=\"7.0\" y=\"8.0\""}) {
      assertTrue(xml.contains(part), part);
    }
    ol copy = read(xml, new ol());
    assertEquals(3, copy.nodeCount());
    assertEquals(2, copy.edgeCount());
    Edge first = copy.edges().edge();
    assertEquals(0, first.source().index());
    assertEquals(1, first.target().index());
    assertEquals(new Point(7, 8), copy.getEdgeLayout(first).getPoint(1));
    assertEquals(20, copy.getNodeLayout(first.target()).getHeight());
    assertEquals(xml, write(copy));
  }

  @Test
  void groupStructureRoundTrip() throws IOException {
    ol graph = grouped();
    Node group = graph.createNode();
    Node inner = graph.createNode();
    Node leaf = graph.createNode();
    Node top = graph.createNode();
    DataMap ids = (DataMap) graph.get(app.layout.grouping.g.c);
    DataMap parents = (DataMap) graph.get(app.layout.grouping.g.o_3);
    DataMap groups = (DataMap) graph.get(app.layout.grouping.g.O);
    for (Node n : new Node[] {group, inner, leaf, top}) {
      ids.set(n, "id" + n.index());
    }
    groups.setBool(group, true);
    groups.setBool(inner, true);
    parents.set(inner, "id0");
    parents.set(leaf, "id1");
    graph.createEdge(leaf, top);
    graph.createEdge(leaf, inner);

    String xml = write(graph);
    assertEquals(2, xml.split("yfiles.foldertype=\"group\"").length - 1);
    ol copy = read(xml, grouped());
    S hierarchy = new S(copy);
    NodeList nodes = new NodeList(copy.nodes());
    Node group2 = nodes.get(0);
    Node inner2 = hierarchy.o(group2).node();
    Node leaf2 = hierarchy.o(inner2).node();
    assertEquals(leaf2, nodes.get(2));
    assertTrue(hierarchy.n_9(group2) && hierarchy.n_9(inner2) && !hierarchy.n_9(leaf2));
    assertEquals(null, hierarchy.n_6(group2));
    assertEquals(group2, hierarchy.o(leaf2, inner2));
    assertEquals(null, hierarchy.o(leaf2, nodes.get(3)));
    assertEquals(4, copy.nodeCount());
    assertEquals(xml, write(copy));
  }

  @Test
  void childrenOfANodeWithoutGroupFlagRoundTrip() throws IOException {
    ol graph = grouped();
    Node holder = graph.createNode();
    Node child = graph.createNode();
    ((DataMap) graph.get(app.layout.grouping.g.c)).set(holder, "h");
    ((DataMap) graph.get(app.layout.grouping.g.o_3)).set(child, "h");
    graph.createEdge(child, graph.createNode());
    String xml = write(graph);
    ol copy = read(xml, grouped());
    NodeList nodes = new NodeList(copy.nodes());
    assertEquals(nodes.get(0), new S(copy).n_6(nodes.get(1)));
    assertEquals(nodes.get(1), copy.edges().edge().source());
    assertEquals(xml, write(copy));
  }

  @Test
  void geometryXmlWritesAndReadsGeometryPathAndPoints() throws Exception {
    StringWriter text = new StringWriter();
    XMLStreamWriter stax = XMLOutputFactory.newInstance().createXMLStreamWriter(text);
    XmlWriter writer = new XmlWriter(stax);
    writer.startElement("root", "urn:test");
    ol.Box box = new ol.Box();
    box.setLocation(3, 4);
    box.setSize(50, 60);
    GeometryXml.writeNodeGeometry(writer, box);
    nY path = new nY();
    path.setTargetPoint(new Point(9, 10));
    path.addPoint(1, 2);
    path.addPoint(3, 4);
    GeometryXml.writePath(writer, path);
    GeometryXml.writePath(writer, null);
    writer.endElement();
    stax.flush();

    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    Element root = factory.newDocumentBuilder().parse(new InputSource(new StringReader(text.toString()))).getDocumentElement();
    assertEquals(2, root.getChildNodes().getLength());
    NodeLayout readBox = new ol.Box();
    GeometryXml.readNodeGeometry(root.getFirstChild(), readBox);
    assertEquals(3, readBox.getX());
    assertEquals(60, readBox.getHeight());
    EdgeLayout readPath = new nY();
    GeometryXml.readPath(root.getLastChild(), readPath);
    assertEquals(new Point(0, 0), readPath.getSourcePoint());
    assertEquals(new Point(9, 10), readPath.getTargetPoint());
    assertEquals(2, readPath.pointCount());
    assertEquals(new Point(3, 4), readPath.getPoint(1));
  }

  @Test
  void malformedFilesGiveReadException() throws IOException {
    ol graph = new ol();
    graph.createNode();
    graph.createEdge(graph.createNode(), graph.nodes().node());
    String xml = write(graph);
    String[] broken = {
        xml.replaceFirst(" width=\"30.0\"", ""),
        xml.replaceFirst("height=\"30.0\"", "height=\"thirty\""),
        xml.replace("target=\"n0\"", "target=\"n7\""),
        xml.replace("<graph ", "<graph><broken ").replace("</graphml>", ""),
        "<notgraphml/>"};
    for (String text : broken) {
      assertThrows(ReadException.class, () -> read(text, new ol()), text);
    }
  }
}
