package graphml.util;

import java.util.HashMap;
import java.util.Map;

/** Edge label names in GraphML and their codes: model, model position, preferred placement. */
public final class EdgeLabelNames {
  public static final Map MODEL_NAMES = table(new String[] {"two_pos", "centered", "six_pos", "three_center",
      "free", "center_slider", "side_slider"});
  public static final Map MODEL_POSITIONS = table(new String[] {"center", "head", "tail", "shead", "stail",
      "scentr", "thead", "ttail", "tcentr", "anywhere"});
  public static final Map PLACEMENTS = table(new String[] {"anywhere", "source", "target", "center"});

  private EdgeLabelNames() {
  }

  /** Maps each name to its index as a Byte. */
  public static Map table(String[] names) {
    Map m = new HashMap();
    for (int i = 0; i < names.length; i++) {
      m.put(names[i], Byte.valueOf((byte) i));
    }
    return m;
  }
}
