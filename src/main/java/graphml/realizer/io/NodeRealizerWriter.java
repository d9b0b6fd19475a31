/*
 * Writes a NodeRealizer with the first serializer in the owner's list whose canSerialize accepts
 * it, wrapping that serializer's output in an element with its name and namespace; if none
 * accepts, the request stays unhandled.
 */
package graphml.realizer.io;

import java.util.Iterator;

import app.graph.edit.NodeRealizer;
import graphml.realizer.output.DataWriter;
import graphml.realizer.output.WriteContext;
import graphml.realizer.output.WriteException;
import graphml.realizer.output.WriteRequest;
import graphml.realizer.output.XmlWriter;

/** Writes a node realizer through the first serializer of the owner's list that takes it. */
final class NodeRealizerWriter implements DataWriter {
  private final GraphMLSerializer owner;

  NodeRealizerWriter(GraphMLSerializer owner) {
    this.owner = owner;
  }

  public void write(WriteRequest request) throws WriteException {
    if (!(request.value() instanceof NodeRealizer)) {
      return;
    }
    NodeRealizer r = (NodeRealizer) request.value();
    WriteContext ctx = request.context();
    for (Iterator it = GraphMLSerializer.getSerializers(owner).iterator(); it.hasNext();) {
      NodeRealizerSerializer s = (NodeRealizerSerializer) it.next();
      // List order decides the winner when several serializers accept.
      if (s.canSerialize(r, ctx)) {
        XmlWriter writer = ctx.writer();
        writer.startElement(s.getName(), s.getNamespace());
        // Attributes go before writeRealizer's content, since an XML element's attributes must
        // precede its children.
        s.writeAttributes(r, writer, ctx);
        s.writeRealizer(r, writer, ctx);
        writer.endElement();
        request.setHandled(true);
        return;
      }
    }
  }
}
