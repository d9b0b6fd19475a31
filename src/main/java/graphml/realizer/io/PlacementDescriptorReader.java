/*
 * Builds a PlacementDescriptor from a PreferredPlacementDescriptor element in the realizer
 * namespace. Each enumerated attribute becomes a flag byte through bits, angle and distance are
 * parsed as doubles that default to 0, and frozen is true only for the exact text "true". Elements
 * with other names or namespaces are ignored.
 */
package graphml.realizer.io;

import java.util.Arrays;
import java.util.List;

import app.layout.PlacementDescriptor;
import graphml.realizer.input.ElementContext;
import graphml.realizer.input.ElementHandler;
import graphml.realizer.input.ReadException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** Reads y:PreferredPlacementDescriptor, as PreferredPlacementSerializer writes it. */
final class PlacementDescriptorReader implements ElementHandler {
  public void read(ElementContext ec) throws ReadException {
    Node n = ec.node();
    if (!"PreferredPlacementDescriptor".equals(n.getLocalName())
        || !RealizerSerializerBase.NS.equals(n.getNamespaceURI())) {
      return;
    }
    Element e = (Element) n;
    PlacementDescriptor pd = new PlacementDescriptor();
    pd.placement = bits(e, "placement", "source,target,center", 1);
    pd.side = bits(e, "side", "on_edge,left,right", 8);
    pd.sideReference = bits(e, "sideReference", "relative_to_edge_flow,absolute_left_in_north,absolute_right_in_north", 1);
    pd.angleReference = bits(e, "angleReference", "absolute,relative_to_edge_flow", 1);
    pd.angleRotationOnRightSide = bits(e, "angleRotationOnRightSide", "co,counter", 1);
    pd.angleOffsetOnRightSide = bits(e, "angleOffsetOnRightSide", "0,180", 1);
    // A malformed number is rethrown as a ReadException naming the element.
    try {
      pd.angle = e.hasAttribute("angle") ? Double.parseDouble(e.getAttribute("angle")) : 0;
      pd.distance = e.hasAttribute("distance") ? Double.parseDouble(e.getAttribute("distance")) : 0;
    } catch (NumberFormatException ex) {
      throw new ReadException("Invalid content for " + n.getNodeName(), ex);
    }
    pd.frozen = "true".equals(e.getAttribute("frozen"));
    ec.setValue(pd);
  }

  /** The "a|b" names of attr as flags; the i-th name is first << i. */
  private static byte bits(Element e, String attr, String names, int first) {
    // Example: side="left|right" with first 8 gives 8<<1 | 8<<2 = 16 | 32 = 48; names not in the
    // list, and the empty string of a missing attribute, add nothing, giving 0.
    List known = Arrays.asList(names.split(","));
    int v = 0;
    for (String t : e.getAttribute(attr).split("\\|")) {
      int i = known.indexOf(t);
      if (i >= 0) {
        v |= first << i;
      }
    }
    return (byte) v;
  }
}
