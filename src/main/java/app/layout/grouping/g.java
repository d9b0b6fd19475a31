package app.layout.grouping;

/**
 * Keys of the graph maps that describe grouping: node id, parent id and group flag.
 */
public final class g {
  /** Node to its id. */
  public static final Object c = "grouping.NODE_ID";
  /** Node to the id of its parent group. */
  public static final Object o_3 = "grouping.PARENT_NODE_ID";
  /** Node to true when it is a group. */
  public static final Object O = "grouping.GROUP_NODE";

  private g() {
  }
}
