/*
 * Writes PlacementDescriptor values as one PreferredPlacementDescriptor element whose attributes
 * spell out each byte field as text. Each field has its own value-to-name table. flagsToString
 * joins the names of all table values whose bits are set in the field, separated by a bar. Only
 * requests carrying a PlacementDescriptor are handled.
 */
package graphml.realizer.io;

import graphml.realizer.output.DataWriter;
import graphml.realizer.output.WriteContext;
import graphml.realizer.output.WriteException;
import graphml.realizer.output.WriteRequest;
import graphml.realizer.output.XmlWriter;
import app.layout.PlacementDescriptor;

/**
 * A serializer that is able to write
 * {@link PlacementDescriptor} 
 * data to a GraphML document.
 */
public class PreferredPlacementSerializer
    implements DataWriter {

  private static final String SEPARATOR = "|";

  public void write(WriteRequest request)
      throws WriteException {
    Object value = request.value();
    if(value instanceof PlacementDescriptor) {
      writePlacement((PlacementDescriptor)value, request.writer(), request.context());
      request.setHandled(true);
    }
  }

  protected void writePlacement(PlacementDescriptor pd, XmlWriter writer,
                                WriteContext ctx) {
    writer.startElement("PreferredPlacementDescriptor", "http://www.yworks.com/xml/graphml");
    writer.writeAttribute("placement", 
                      placementName(pd.placement));
    writer.writeAttribute("side", 
                      sideName(pd.side));
    writer.writeAttribute("sideReference", 
                      sideReferenceName(pd.sideReference));

    // Angle and distance are written as their raw values; the frozen attribute appears only when
    // true, never as false.
    writer.writeAttribute("angle", pd.angle);
    writer.writeAttribute("angleReference", 
                      angleReferenceName(pd.angleReference));
    writer.writeAttribute("angleRotationOnRightSide", 
                      angleRotationName(pd.angleRotationOnRightSide));
    writer.writeAttribute("angleOffsetOnRightSide", 
                      angleOffsetName(pd.angleOffsetOnRightSide));
    writer.writeAttribute("distance", pd.distance);

    if (pd.frozen) {
      writer.writeAttribute("frozen", true);
    }

    writer.endElement();
  }

  private static String placementName(byte n) {
    // Zero has no bits, so flagsToString would give an empty string; it is named explicitly
    // instead.
    if (n == 0) {
      return "anywhere";
    } else {
      byte[] values = new byte[] {
          1,
          2,
          4, };
      String[] names = new String[] {
          "source",
          "target",
          "center", };
      // Example: n = 5 matches 1 and 4, giving source|center.
      return flagsToString(n, values, names);
    }
  }

  private static String sideName(byte n) {
    if (n == 0) {
      return "anywhere";
    } else {
      byte[] values = new byte[] {
          8,
          16,
          32
      };
      String[] names = new String[] {
          "on_edge",
          "left",
          "right",
      };
      return flagsToString(n, values, names);
    }
  }

  private static String sideReferenceName(byte n) {
    byte[] values = new byte[] {
        1,
        2,
        4};
    String[] names = new String[] {
        "relative_to_edge_flow",
        "absolute_left_in_north",
        "absolute_right_in_north"
    };
    // No zero case here: n = 0 matches no value and the attribute is written empty.
    return flagsToString(n, values, names);
  }

  private static String angleReferenceName(byte n) {
    byte[] values = new byte[] {
        1, 2};
    String[] names = new String[] {
        "absolute",
        "relative_to_edge_flow",
    };
    return flagsToString(n, values, names);
  }

  private static String angleRotationName(byte n) {
    byte[] values = new byte[] {
        1, 2};
    String[] names = new String[] {
        "co",
        "counter",
    };
    return flagsToString(n, values, names);
  }

  private static String angleOffsetName(byte n) {
    byte[] values = new byte[] {
        1, 2};
    String[] names = new String[] {
        "0",
        "180",
    };
    return flagsToString(n, values, names);
  }


  /**
   * A value matches only when all its bits are in n, and names follow table order, not bit order.
   * Bits outside the table are ignored, so n = 64 with the side table gives an empty string. For n
   * = 24 in sideName, 8 and 16 match, giving on_edge|left.
   */
  private static String flagsToString(byte n, byte[] values, String[] names) {
    StringBuffer sb = new StringBuffer();
    String separator = "";
    for (int i = 0; i < values.length; i++) {
      if ((n & values[i]) == values[i]) {
        sb.append(separator).append(names[i]);
        separator = SEPARATOR;
      }
    }
    return sb.toString();
  }
}
