/*
 * Checks realizers the serializer has no specific handler for, port graphics, and images. An
 * unknown node realizer is written as a fallback element and read back as the target graph's
 * default realizer. Unknown or empty edge graphics become default polyline edges. When the
 * ignore-unknown property is turned off, reading such edge graphics fails instead. The port
 * graphics parser and the image serializer and reader are also driven directly through read and
 * write contexts.
 */
package graphml.realizer.io;

import static graphml.realizer.io.GraphMLSerializerTest.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import graphml.realizer.input.ReadRegistry;
import graphml.realizer.output.WriteRegistry;
import app.graph.Graph;
import app.graph.EdgeCursor;
import app.graph.edit.ViewGraph;
import app.graph.edit.EdgeHit;
import app.graph.edit.NodeRealizer;
import app.graph.edit.PolylineConnector;
import app.render.font.GroupShape;
import graphml.realizer.input.ReadContext;
import graphml.realizer.input.ReadException;
import graphml.realizer.output.WriteContext;
import graphml.realizer.output.XmlWriter;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.stream.XMLOutputFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

/** Fallback realizers, port graphics and images. */
class RealizerFallbackTest {
  /**
   * Namespace awareness is turned on so parsed elements carry their namespaces. The root element
   * is returned, and other tests use it to build DOM input for readers.
   */
  static Element parse(String xml) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    return f.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))).getDocumentElement();
  }

  @Test
  void unknownRealizerIsWrittenAndReadAsTheDefault() throws IOException {
    ViewGraph g = new ViewGraph();
    // An anonymous subclass gives a node realizer class that the serializer writes as a fallback.
    g.createNode(new NodeRealizer() {
    });
    String xml = write(g);
    assertTrue(xml.contains("<y:FallbackNodeRealizer") && xml.contains("<!--FallbackNodeRealizerSerializer"), xml);
    ViewGraph back = new ViewGraph();
    // The target graph's default realizer decides what class the fallback node is read as, here
    // GroupShape.
    back.setDefaultNodeRealizer(new GroupShape());
    new GraphMLSerializer().read(back, new ByteArrayInputStream(xml.getBytes("UTF-8")));
    assertEquals(GroupShape.class, back.getNodeView(back.nodes().node()).getClass());
  }

  @Test
  void unknownOrEmptyEdgeGraphicsGiveDefaultEdges() throws Exception {
    String xml = "<graphml xmlns='http://graphml.graphdrawing.org/xmlns' xmlns:y='http://www.yworks.com/xml/graphml'>"
        + "<key id='d0' for='edge' yfiles.type='edgegraphics'/><graph><node id='a'/><node id='b'/><edge source='a' "
        + "target='b'><data key='d0'><y:ArcEdge/></data></edge><edge source='b' target='a'><data key='d0'/></edge>"
        + "</graph></graphml>";
    // One edge uses an unknown element and the other an empty data element, and both read as
    // PolylineConnector.
    ViewGraph g = GraphMLSerializerTest.read(xml);
    assertEquals(2, g.edgeCount());
    for (EdgeCursor c = g.edges(); c.isValid(); c.next()) {
      assertEquals(PolylineConnector.class, g.getEdgeView(c.edge()).getClass());
    }
    // The override sets the ignore-unknown property to false after the standard properties are
    // put, so it is not overwritten.
    GraphMLSerializer strict = new GraphMLSerializer() {
      protected void registerInputProperties(Graph graph, ReadRegistry registry) {
        super.registerInputProperties(graph, registry);
        registry.put("y.io.graphml.input.DeserializationProperties.IGNORE_UNKNOWN_REALIZERS", Boolean.FALSE);
      }
    };
    assertThrows(ReadException.class, () -> strict.read(new ViewGraph(), new ByteArrayInputStream(xml.getBytes())));
  }

  @Test
  void portGraphics() throws Exception {
    GraphMLSerializer s = new GraphMLSerializer();
    ReadRegistry registry = new ReadRegistry();
    s.registerInputProperties(new ViewGraph(), registry);
    s.registerInputLookups(new ViewGraph(), registry);
    // The context holds only the port graphics parser, with an EdgeHit as the current object for
    // it to update.
    ReadContext ctx = new ReadContext(new ViewGraph(), List.of(new PortGraphicsParser()), registry);
    EdgeHit hit = new EdgeHit(new NodeRealizer(), 0, 0);
    ctx.setCurrentObject(hit);
    ctx.read(parse("<portgraphics configuration='unknown' selected='TRUE'/>"));
    assertTrue(hit.isSelected());
    // The property is changed after the context was built, and it still affects the reads below.
    registry.put("y.io.graphml.input.DeserializationProperties.IGNORE_UNKNOWN_REALIZERS", Boolean.FALSE);
    assertThrows(ReadException.class, () -> ctx.read(parse("<portgraphics configuration='unknown'/>")));
    assertThrows(ReadException.class, () -> ctx.read(parse("<portgraphics/>")));
  }

  @Test
  void imageAsBase64Png() throws Exception {
    BufferedImage image = new BufferedImage(2, 1, BufferedImage.TYPE_INT_ARGB);
    image.setRGB(1, 0, 0xff123456);
    StringWriter out = new StringWriter();
    XmlWriter w = new XmlWriter(XMLOutputFactory.newInstance().createXMLStreamWriter(out));
    // The write context holds only the image serializer, and the reader context below holds only
    // ImageReader. The image written inside the element is therefore read back by its counterpart.
    WriteContext ctx = new WriteContext(null, w, List.of(ImageSerializer.getInstance()), new WriteRegistry());
    w.startElement("image", null);
    ctx.write(image);
    w.endElement();
    ReadContext rc = new ReadContext(null, List.of(new ImageReader()), new ReadRegistry());
    BufferedImage back = (BufferedImage) rc.deserialize(rc, parse(out.toString()), Image.class);
    assertEquals(0xff123456, back.getRGB(1, 0));
  }
}
