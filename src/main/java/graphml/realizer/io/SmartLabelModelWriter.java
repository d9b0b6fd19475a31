/*
 * Writes a SmartLabelModel or a SmartLabelParameter as an element in RealizerSerializerBase.NS
 * with one attribute per property; any other value is left unhandled, so WriteContext.write tries
 * its next writer.
 */
package graphml.realizer.io;

import app.graph.edit.SmartLabelModel;
import app.graph.edit.SmartLabelParameter;
import graphml.realizer.output.DataWriter;
import graphml.realizer.output.WriteRequest;
import graphml.realizer.output.XmlWriter;

/** Writes SmartLabelModel and SmartLabelParameter, as SmartEdgeLabelModelHandler reads them. */
final class SmartLabelModelWriter implements DataWriter {
  public void write(WriteRequest request) {
    Object v = request.value();
    XmlWriter w = request.writer();
    if (v instanceof SmartLabelModel) {
      SmartLabelModel m = (SmartLabelModel) v;
      w.startElement("SmartEdgeLabelModel", RealizerSerializerBase.NS);
      w.writeAttribute("defaultAngle", m.getDefaultAngle());
      w.writeAttribute("defaultDistance", m.getDefaultDistance());
      w.writeAttribute("autoRotationEnabled", m.isAutoRotationEnabled());
      w.writeAttribute("autoFlippingEnabled", m.isAutoFlippingEnabled());
    } else if (v instanceof SmartLabelParameter) {
      SmartLabelParameter p = (SmartLabelParameter) v;
      w.startElement("SmartEdgeLabelModelParameter", RealizerSerializerBase.NS);
      // segment and position are turned into text with String.valueOf, while the other attributes
      // go through the XmlWriter overload that their type selects.
      w.writeAttribute("segment", String.valueOf(p.getSegment()));
      w.writeAttribute("ratio", p.getRatio());
      w.writeAttribute("distance", p.getDistance());
      w.writeAttribute("distanceToCenter", p.isDistanceToCenter());
      w.writeAttribute("position", String.valueOf(p.getPosition()));
      w.writeAttribute("angle", p.getAngle());
    } else {
      // Returning here before endElement closes nothing that was never started, and it leaves the
      // request unhandled.
      return;
    }
    // Reached only after one of the two elements was started; marking the request handled stops
    // WriteContext.write from asking any later writer.
    w.endElement();
    request.setHandled(true);
  }
}
