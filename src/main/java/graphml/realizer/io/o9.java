package graphml.realizer.io;

import app.graph.edit.EdgeList;
import app.graph.edit.LabelBounds;
import graphml.realizer.input.ElementContext;
import graphml.realizer.input.ElementHandler;
import graphml.realizer.input.ReadException;

/**
 * Reads a node realizer element that no serializer of the owner's list knows, as ExtensionWriter
 * writes one: through FallbackNodeRealizerSerializer, which also rejects an unknown edge realizer
 * element unless unknown realizers are ignored.
 */
final class o9 implements ElementHandler {
  private final GraphMLSerializer owner;

  o9(GraphMLSerializer owner) {
    this.owner = owner;
  }

  public void read(ElementContext ec) throws ReadException {
    FallbackNodeRealizerSerializer f = FallbackNodeRealizerSerializer.getInstance();
    if (ec.type() == EdgeList.class) {
      // No value: the edge keeps its default realizer.
      f.deserializeUnknown(null, ec.node(), ec.readContext());
    }
    if (ec.type() != LabelBounds.class) {
      return;
    }
    LabelBounds r = f.readRealizer(ec.node(), ec.readContext());
    f.deserializeUnknown(r, ec.node(), ec.readContext());
    ec.setValue(r);
  }
}
