/*
 * Writes a NodeLabel as an element in the realizer namespace: shared label attributes, model name
 * and position from NodeLabelSerializer's code tables, border distance, the free box when present,
 * then the text; other values leave the request unhandled.
 */
package graphml.realizer.io;

import app.geom.OrientedBox;
import app.graph.edit.NodeLabel;
import graphml.realizer.output.DataWriter;
import graphml.realizer.output.WriteException;
import graphml.realizer.output.WriteRequest;
import graphml.realizer.output.XmlWriter;

/** Writes a node label as y:NodeLabel, as NodeLabelSerializer reads it. */
final class NodeLabelWriter implements DataWriter {
  public void write(WriteRequest request) throws WriteException {
    if (!(request.value() instanceof NodeLabel)) {
      return;
    }
    NodeLabel label = (NodeLabel) request.value();
    XmlWriter w = request.context().writer();
    w.startElement("NodeLabel", RealizerSerializerBase.NS);
    LabelXml.writeLabelAttributes(w, label, request.context());
    String model = LabelXml.nameOf(NodeLabelSerializer.modelNameCodes, label.getModelKind());
    // An unknown model code drops both model attributes; a known model with an unknown position
    // writes only modelName.
    if (model != null) {
      w.writeAttribute("modelName", model);
      String position = LabelXml.nameOf(NodeLabelSerializer.modelPositionCodes, label.getPosition());
      if (position != null) {
        w.writeAttribute("modelPosition", position);
      }
    }
    w.writeAttribute("borderDistance", String.valueOf(label.getBorderDistance()));
    // Model kind 4 writes the box only when its parameter really is an OrientedBox; otherwise no
    // geometry attributes appear.
    if (label.getModelKind() == 4 && label.getModelParameter() instanceof OrientedBox) {
      // The free model's box, as NodeLabelSerializer reads it.
      OrientedBox box = (OrientedBox) label.getModelParameter();
      w.writeAttribute("x", String.valueOf(box.getX()));
      w.writeAttribute("y", String.valueOf(box.getY()));
      w.writeAttribute("width", String.valueOf(box.getWidth()));
      w.writeAttribute("height", String.valueOf(box.getHeight()));
    }
    // Text follows all attributes, since XML puts attributes before content.
    w.writeText(label.getText());
    w.endElement();
    request.setHandled(true);
  }
}
