/*
 * Round-trips layout graphs through the GraphML factory: each graph is written to UTF-8 bytes,
 * read back into a fresh graph, and the copy must write identical text. Node geometry, edge paths,
 * node ids, parent ids and group flags must survive the trip. The geometry element helpers must
 * read back what they write, and malformed input must surface as ReadException. Reads that should
 * recover groups target a fresh graph from grouped().
 */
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

import app.layout.grouping.GroupingKeys;
import app.graph.Edge;
import app.graph.DataMap;
import app.graph.Node;
import app.graph.NodeList;
import app.graph.geom.Point;
import app.layout.EdgeLayout;
import app.layout.NodeLayout;
import graphml.realizer.input.ReadException;
import graphml.realizer.output.XmlWriter;
import app.layout.grouping.GroupHierarchy;
import app.layout.DefaultEdgeLayout;
import app.layout.LayoutGraph;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

class GraphmlFactoryTest {

  /**
   * Writes through a byte buffer and decodes it as UTF-8, so the string the tests compare is
   * exactly what the factory emitted.
   */
  static String write(LayoutGraph graph) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    new GraphmlFactory().write(graph, out);
    return out.toString(StandardCharsets.UTF_8);
  }

  static LayoutGraph read(String xml, LayoutGraph graph) throws IOException {
    new GraphmlFactory().read(graph, new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    return graph;
  }

  /**
   * Installs one node map for each of the three grouping keys; every graph written or read with
   * group data in these tests is prepared this way.
   */
  static LayoutGraph grouped() {
    LayoutGraph graph = new LayoutGraph();
    graph.put(GroupingKeys.NODE_ID, graph.createNodeMap());
    graph.put(GroupingKeys.PARENT_NODE_ID, graph.createNodeMap());
    graph.put(GroupingKeys.GROUP_NODE, graph.createNodeMap());
    return graph;
  }

  @Test
  void layoutGraphRoundTrip() throws IOException {
    LayoutGraph graph = new LayoutGraph();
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
    // Besides the data type markers, each fragment checks one written value: a's location (1,2),
    // the edge's source point x 1.5, and its last bend (7,8).
    for (String part : new String[] {"yfiles.type=\"nodegraphics\"", "yfiles.type=\"edgegraphics\"", "<y:DefaultNode>",
        "<y:Geometry x=\"1.0\" y=\"2.0\"", "<y:DefaultEdge>", "<y:Path sx=\"1.5\"", "<y:Point x=\"7.0\" y=\"8.0\""}) {
      assertTrue(xml.contains(part), part);
    }
    LayoutGraph copy = read(xml, new LayoutGraph());
    assertEquals(3, copy.nodeCount());
    assertEquals(2, copy.edgeCount());
    // The first edge runs from a to b, so indices 0 and 1 show that node order is kept, along with
    // the second bend (7,8) and b's height 20.
    Edge first = copy.edges().edge();
    assertEquals(0, first.source().index());
    assertEquals(1, first.target().index());
    assertEquals(new Point(7, 8), copy.getEdgeLayout(first).getPoint(1));
    assertEquals(20, copy.getNodeLayout(first.target()).getHeight());
    // Writing the copy must reproduce the text exactly, so the order of nodes, edges and values is
    // also preserved.
    assertEquals(xml, write(copy));
  }

  @Test
  void groupStructureRoundTrip() throws IOException {
    LayoutGraph graph = grouped();
    Node group = graph.createNode();
    Node inner = graph.createNode();
    Node leaf = graph.createNode();
    Node top = graph.createNode();
    DataMap ids = (DataMap) graph.get(GroupingKeys.NODE_ID);
    DataMap parents = (DataMap) graph.get(GroupingKeys.PARENT_NODE_ID);
    DataMap groups = (DataMap) graph.get(GroupingKeys.GROUP_NODE);
    // Ids follow creation order: group id0, inner id1, leaf id2, top id3. Inner gets parent id0
    // and leaf gets id1, giving a three-level chain with top at the root.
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
    // Splitting on the marker gives one more piece than there are matches, so the result 2 means
    // exactly group and inner were written as groups.
    assertEquals(2, xml.split("yfiles.foldertype=\"group\"").length - 1);
    LayoutGraph copy = read(xml, grouped());
    GroupHierarchy hierarchy = new GroupHierarchy(copy);
    NodeList nodes = new NodeList(copy.nodes());
    Node group2 = nodes.get(0);
    // Walking children from the first node reaches inner and then leaf, which shows both parent
    // links were restored.
    Node inner2 = hierarchy.getChildren(group2).node();
    Node leaf2 = hierarchy.getChildren(inner2).node();
    assertEquals(leaf2, nodes.get(2));
    assertTrue(hierarchy.isGroupNode(group2) && hierarchy.isGroupNode(inner2) && !hierarchy.isGroupNode(leaf2));
    assertEquals(null, hierarchy.getParent(group2));
    assertEquals(group2, hierarchy.getCommonAncestor(leaf2, inner2));
    // Leaf and top share no enclosing group, so they have no common ancestor.
    assertEquals(null, hierarchy.getCommonAncestor(leaf2, nodes.get(3)));
    assertEquals(4, copy.nodeCount());
    assertEquals(xml, write(copy));
  }

  @Test
  void childrenOfANodeWithoutGroupFlagRoundTrip() throws IOException {
    LayoutGraph graph = grouped();
    Node holder = graph.createNode();
    Node child = graph.createNode();
    ((DataMap) graph.get(GroupingKeys.NODE_ID)).set(holder, "h");
    ((DataMap) graph.get(GroupingKeys.PARENT_NODE_ID)).set(child, "h");
    graph.createEdge(child, graph.createNode());
    String xml = write(graph);
    LayoutGraph copy = read(xml, grouped());
    NodeList nodes = new NodeList(copy.nodes());
    assertEquals(nodes.get(0), new GroupHierarchy(copy).getParent(nodes.get(1)));
    // The child, index 1, is still the source of the only edge after reading.
    assertEquals(nodes.get(1), copy.edges().edge().source());
    assertEquals(xml, write(copy));
  }

  @Test
  void geometryXmlWritesAndReadsGeometryPathAndPoints() throws Exception {
    StringWriter text = new StringWriter();
    XMLStreamWriter stax = XMLOutputFactory.newInstance().createXMLStreamWriter(text);
    XmlWriter writer = new XmlWriter(stax);
    writer.startElement("root", "urn:test");
    LayoutGraph.Box box = new LayoutGraph.Box();
    box.setLocation(3, 4);
    box.setSize(50, 60);
    // Writes a node geometry and then a path with a target point and two bends; the source point
    // is never set.
    GeometryXml.writeNodeGeometry(writer, box);
    DefaultEdgeLayout path = new DefaultEdgeLayout();
    path.setTargetPoint(new Point(9, 10));
    path.addPoint(1, 2);
    path.addPoint(3, 4);
    GeometryXml.writePath(writer, path);
    // Writing a null path adds no element, which is why the parsed root has just two children.
    GeometryXml.writePath(writer, null);
    writer.endElement();
    stax.flush();

    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    Element root = factory.newDocumentBuilder().parse(new InputSource(new StringReader(text.toString()))).getDocumentElement();
    assertEquals(2, root.getChildNodes().getLength());
    NodeLayout readBox = new LayoutGraph.Box();
    GeometryXml.readNodeGeometry(root.getFirstChild(), readBox);
    assertEquals(3, readBox.getX());
    assertEquals(60, readBox.getHeight());
    EdgeLayout readPath = new DefaultEdgeLayout();
    GeometryXml.readPath(root.getLastChild(), readPath);
    // The source point that was never set reads back as (0,0).
    assertEquals(new Point(0, 0), readPath.getSourcePoint());
    assertEquals(new Point(9, 10), readPath.getTargetPoint());
    assertEquals(2, readPath.pointCount());
    assertEquals(new Point(3, 4), readPath.getPoint(1));
  }

  @Test
  void malformedFilesGiveReadException() throws IOException {
    LayoutGraph graph = new LayoutGraph();
    graph.createNode();
    graph.createEdge(graph.createNode(), graph.nodes().node());
    String xml = write(graph);
    // Each variant breaks one thing: a width is removed, a height is not numeric, an edge targets
    // an unknown node id, the XML is left unclosed, or the root is not graphml.
    String[] broken = {
        xml.replaceFirst(" width=\"30.0\"", ""),
        xml.replaceFirst("height=\"30.0\"", "height=\"thirty\""),
        xml.replace("target=\"n0\"", "target=\"n7\""),
        xml.replace("<graph ", "<graph><broken ").replace("</graphml>", ""),
        "<notgraphml/>"};
    for (String text : broken) {
      // The broken text is the failure message, so a failing case names itself.
      assertThrows(ReadException.class, () -> read(text, new LayoutGraph()), text);
    }
  }
}
