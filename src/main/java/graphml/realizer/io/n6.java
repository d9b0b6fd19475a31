package graphml.realizer.io;

/** Turns yfiles.foldertype of a node element into its creation properties. */
final class n6 extends o.V.n.n.B {
  private final GraphMLSerializer owner;

  n6(GraphMLSerializer owner) {
    this.owner = owner;
  }

  public void O(o.V.n.n.A event) {
    o.V.n.n.U properties = (o.V.n.n.U) event.n().lookup(o.V.n.n.U.class);
    String type = event.n_4().getAttribute("yfiles.foldertype");
    if (properties != null && ("folder".equals(type) || "group".equals(type))) {
      properties.put("folder".equals(type) ? "y.io.graphml.input.CreationPropertyKeys.IS_FOLDER_NODE"
          : "y.io.graphml.input.CreationPropertyKeys.IS_GROUP_NODE", Boolean.TRUE);
    }
  }
}
