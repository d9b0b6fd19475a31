package app.graph.edit;

/** Makes the selection toggles for edges, edge pairs and nodes, and hands out a default one. */
abstract class ToolFactory {
  ToolFactory(Object owner) {
  }

  abstract Toggle createEdgeTool(EdgeRealizer edge);

  abstract Toggle createLinkTool(EdgeRealizer source, EdgeRealizer target);

  abstract Toggle createNodeTool(NodeRealizer node);

  abstract Toggle getDefaultTool();
}
