/*
 * Serializes an EdgeLabel as one element: the shared label attributes first, then either a custom
 * label-model marker or the named model settings, then the text, then the nested model and
 * placement elements. A value that is not an edge label leaves the request unhandled, so another
 * writer can take it.
 */
package graphml.realizer.io;

import java.awt.geom.Point2D;

import app.graph.edit.EdgeLabel;
import app.layout.LabelModel;
import graphml.realizer.output.DataWriter;
import graphml.realizer.output.WriteContext;
import graphml.realizer.output.WriteException;
import graphml.realizer.output.WriteRequest;
import graphml.realizer.output.XmlWriter;
import graphml.util.EdgeLabelNames;

/** Writes an edge label as y:EdgeLabel, as EdgeLabelParser reads it. */
final class EdgeLabelWriter implements DataWriter {
  public void write(WriteRequest request) throws WriteException {
    if (!(request.value() instanceof EdgeLabel)) {
      return;
    }
    EdgeLabel label = (EdgeLabel) request.value();
    WriteContext ctx = request.context();
    XmlWriter w = ctx.writer();
    String ns = RealizerSerializerBase.NS;
    w.startElement("EdgeLabel", ns);
    LabelXml.writeLabelAttributes(w, label, ctx);
    // A label whose model is a LabelModel is written as "custom", and its model and parameter
    // become nested elements after the text instead of attributes.
    boolean custom = label.getLabelModel() instanceof LabelModel;
    if (custom) {
      w.writeAttribute("modelName", "custom");
    } else {
      String model = LabelXml.nameOf(EdgeLabelNames.MODEL_NAMES, label.getModel());
      // An unknown model code writes none of the named-model attributes.
      if (model != null) {
        w.writeAttribute("modelName", model);
        w.writeAttribute("modelPosition", LabelXml.nameOf(EdgeLabelNames.MODEL_POSITIONS, label.getModelPosition()));
        w.writeAttribute("preferredPlacement", LabelXml.nameOf(EdgeLabelNames.PLACEMENTS, label.getPreferredPlacement()));
        w.writeAttribute("distance", String.valueOf(label.getDistance()));
        w.writeAttribute("ratio", String.valueOf(label.getRatio()));
        if (label.getModel() == 4 && label.getEdge() != null) {
          // A free label's box corner, relative to the edge's position, as EdgeLabelParser reads it.
          Point2D p = label.getEdge().getPosition();
          // Example: a box x of 130 with the edge at x 100 writes x="30.0".
          w.writeAttribute("x", String.valueOf(label.getBox().x - p.getX()));
          w.writeAttribute("y", String.valueOf(label.getBox().y - p.getY()));
        }
      }
    }
    // Text goes after every attribute, since an XML element's attributes precede its content.
    w.writeText(label.getText());
    if (custom) {
      w.startElement("LabelModel", ns);
      ctx.write(label.getLabelModel());
      w.endElement();
      w.startElement("ModelParameter", ns);
      ctx.write(label.getModelParameter());
      w.endElement();
    }
    if (label.getPlacementDescriptor() != null) {
      ctx.write(label.getPlacementDescriptor());
    }
    w.endElement();
    request.setHandled(true);
  }
}
