package graphml.realizer.io;

import app.graph.edit.EdgeRealizer;
import app.graph.edit.NodeRealizer;
import graphml.realizer.input.ElementContext;
import graphml.realizer.input.ElementHandler;
import graphml.realizer.input.ReadException;

/**
 * Reads a node realizer element that no serializer of the owner's list knows, as ExtensionWriter
 * writes one: through FallbackNodeRealizerSerializer, which also rejects an unknown edge realizer
 * element unless unknown realizers are ignored.
 */
final class FallbackRealizerReader implements ElementHandler {
  private final GraphMLSerializer owner;

  FallbackRealizerReader(GraphMLSerializer owner) {
    this.owner = owner;
  }

  public void read(ElementContext ec) throws ReadException {
    FallbackNodeRealizerSerializer f = FallbackNodeRealizerSerializer.getInstance();
    if (ec.type() == EdgeRealizer.class) {
      // No value: the edge keeps its default realizer.
      f.deserializeUnknown(null, ec.node(), ec.readContext());
    }
    if (ec.type() != NodeRealizer.class) {
      return;
    }
    NodeRealizer r = f.readRealizer(ec.node(), ec.readContext());
    f.deserializeUnknown(r, ec.node(), ec.readContext());
    ec.setValue(r);
  }
}
