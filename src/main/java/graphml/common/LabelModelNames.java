package graphml.common;

import java.util.Map;

import graphml.util.EdgeLabelNames;

/** Node label model names in GraphML and their codes (4 is the free model). */
public final class LabelModelNames {
  public static final Map CODES = EdgeLabelNames.table(new String[] {"internal", "sides", "corners", "sandwich",
      "free", "eight_pos"});

  private LabelModelNames() {
  }
}
