package app.layout.grouping;

/**
 * Keys of the graph maps that describe grouping: node id, parent id and group flag.
 */
public final class GroupingKeys {
  /** Node to its id. */
  public static final Object NODE_ID = "grouping.NODE_ID";
  /** Node to the id of its parent group. */
  public static final Object PARENT_NODE_ID = "grouping.PARENT_NODE_ID";
  /** Node to true when it is a group. */
  public static final Object GROUP_NODE = "grouping.GROUP_NODE";

  private GroupingKeys() {
  }
}
