/*
 * Maps PolylineConnector edges to PolyLineEdge elements: the curved flag is written and read back
 * as the smoothBends attribute, and on writing a ReversedPathRenderingHandler then adds its marker
 * under this serializer's name.
 */
package graphml.realizer.io;

import app.graph.edit.EdgeRealizer;
import app.graph.edit.PolylineConnector;
import graphml.realizer.output.WriteException;
import graphml.realizer.output.XmlWriter;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** PolylineConnector as y:PolyLineEdge, with its curved flag and the reversedPathRendering marker. */
final class PolyLineEdgeSerializer extends EdgeRealizerSerializer {
  PolyLineEdgeSerializer() {
    super("PolyLineEdge", PolylineConnector.class);
  }

  void writeAttributes(EdgeRealizer r, XmlWriter writer) throws WriteException {
    writer.writeAttribute("smoothBends", String.valueOf(((PolylineConnector) r).isCurved()));
    new ReversedPathRenderingHandler(writer).handle(getName(), null, null);
  }

  /**
   * Only the exact text true turns curving on; DOM getAttribute returns an empty string for a
   * missing attribute, so curving is then switched off.
   */
  void readAttributes(EdgeRealizer r, Node element) {
    ((PolylineConnector) r).setCurved("true".equals(((Element) element).getAttribute("smoothBends")));
  }
}
