package app.graph.edit;

/** Makes the selection toggles for edges, edge pairs and nodes, and hands out a default one. */
abstract class ToolFactory {
  ToolFactory(Object owner) {
  }

  abstract Toggle createEdgeTool(EdgeList edge);

  abstract Toggle createLinkTool(EdgeList source, EdgeList target);

  abstract Toggle createNodeTool(LabelBounds node);

  abstract Toggle getDefaultTool();
}
