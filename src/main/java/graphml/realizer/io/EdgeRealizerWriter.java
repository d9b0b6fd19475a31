/*
 * Data writer that hands an EdgeRealizer to the first serializer in the owner's edge list whose
 * canSerialize accepts it, then marks the request handled; with no match, or a value of another
 * type, the request stays unhandled.
 */
package graphml.realizer.io;

import java.util.Iterator;

import app.graph.edit.EdgeRealizer;
import graphml.realizer.output.DataWriter;
import graphml.realizer.output.WriteException;
import graphml.realizer.output.WriteRequest;

/** Writes an edge realizer through the first serializer of the owner's data list that takes it. */
final class EdgeRealizerWriter implements DataWriter {
  private final GraphMLSerializer owner;

  EdgeRealizerWriter(GraphMLSerializer owner) {
    this.owner = owner;
  }

  public void write(WriteRequest request) throws WriteException {
    if (!(request.value() instanceof EdgeRealizer)) {
      return;
    }
    EdgeRealizer r = (EdgeRealizer) request.value();
    for (Iterator it = GraphMLSerializer.getEdgeSerializers(owner).iterator(); it.hasNext();) {
      EdgeRealizerSerializer s = (EdgeRealizerSerializer) it.next();
      // List order decides which serializer wins when several accept.
      if (s.canSerialize(r, request.context())) {
        s.write(r, request.context().writer(), request.context());
        request.setHandled(true);
        return;
      }
    }
  }
}
