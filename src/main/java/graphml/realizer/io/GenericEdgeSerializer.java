/*
 * Edge serializer bound to GraphEdge that carries the edge's style name in a configuration
 * attribute, written only when the name is non-null and read back only when the attribute is
 * present.
 */
package graphml.realizer.io;

import app.graph.edit.EdgeRealizer;
import app.graph.edit.GraphEdge;
import graphml.realizer.output.WriteException;
import graphml.realizer.output.XmlWriter;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** GraphEdge as y:GenericEdge, with its style name as configuration. */
final class GenericEdgeSerializer extends EdgeRealizerSerializer {
  GenericEdgeSerializer() {
    super("GenericEdge", GraphEdge.class);
  }

  void writeAttributes(EdgeRealizer r, XmlWriter writer) throws WriteException {
    String style = ((GraphEdge) r).getStyleName();
    if (style != null) {
      writer.writeAttribute("configuration", style);
    }
  }

  void readAttributes(EdgeRealizer r, Node element) {
    // The cast relies on read having created a GraphEdge from this serializer's type; without the
    // attribute, the new edge keeps its default style name.
    Element e = (Element) element;
    if (e.hasAttribute("configuration")) {
      ((GraphEdge) r).setStyleName(e.getAttribute("configuration"));
    }
  }
}
