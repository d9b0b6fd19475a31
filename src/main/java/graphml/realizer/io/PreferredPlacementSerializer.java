package graphml.realizer.io;

/**
 * A serializer that is able to write
 * {@link o.d.nm} 
 * data to a GraphML document.
 */
public class PreferredPlacementSerializer
    implements o.V.n.o.R {

  private static final String SEPARATOR = "|";

  public void n(o.V.n.o.k serializationData)
      throws o.V.n.o.U {
    Object value = serializationData.n();
    if(value instanceof o.d.nm) {
      writePlacement((o.d.nm)value, serializationData.n_7(), serializationData.n_6());
      // Marks the data as handled only for values of this type.
      serializationData.n(true);
    }
  }

  protected void writePlacement(o.d.nm pd, o.V.n.o.Y writer,
                                o.V.n.o.h serializationContext) {
    writer.c("PreferredPlacementDescriptor", "http://www.yworks.com/xml/graphml");
    writer.o("placement", 
                      placementName(pd.c()));
    writer.o("side", 
                      sideName(pd.r()));
    writer.o("sideReference", 
                      sideReferenceName(pd.O()));

    writer.n("angle", pd.n());
    writer.o("angleReference", 
                      angleReferenceName(pd.V()));
    writer.o("angleRotationOnRightSide", 
                      angleRotationName(pd.I()));
    writer.o("angleOffsetOnRightSide", 
                      angleOffsetName(pd.n_4()));
    writer.n("distance", pd.o());

    // The frozen attribute is written only when set, so a missing attribute means not frozen.
    if (pd.r_3()) {
      writer.n("frozen", true);
    }

    writer.n();
  }

  /**
   * Zero has its own name here. In sideReferenceName and the methods below, zero yields an empty
   * string.
   */
  private static String placementName(byte n) {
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
      return flagsToString(n, values, names);
    }
  }

  /**
   * Side uses bits 8, 16 and 32, so n = 24 gives "on_edge|left".
   */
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
   * Appends names in table order, joined by SEPARATOR. Bits missing from the table are ignored.
   * With names "source", "target", "center" for 1, 2 and 4, n = 5 gives "source|center".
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
