package graphml.realizer.io;

import app.graph.edit.GraphObject2;
import o.V.n.write.DataWriter;
import o.V.n.write.WriteException;
import o.V.n.write.WriteRequest;
import o.V.n.write.XmlWriter;

/** Writes a node label as y:NodeLabel, as NodeLabelSerializer reads it. */
final class E implements DataWriter {
  public void write(WriteRequest request) throws WriteException {
    if (!(request.value() instanceof GraphObject2)) {
      return;
    }
    GraphObject2 label = (GraphObject2) request.value();
    XmlWriter w = request.context().writer();
    w.startElement("NodeLabel", RealizerSerializerBase.NS);
    ChainedStore.writeLabelAttributes(w, label);
    String model = ChainedStore.nameOf(NodeLabelSerializer.modelNameCodes, label.getModelKind());
    if (model != null) {
      w.writeAttribute("modelName", model);
      String position = ChainedStore.nameOf(NodeLabelSerializer.modelPositionCodes, label.getPosition());
      if (position != null) {
        w.writeAttribute("modelPosition", position);
      }
    }
    w.writeAttribute("borderDistance", String.valueOf(label.getBorderDistance()));
    w.writeText(label.getText());
    w.endElement();
    request.setHandled(true);
  }
}
