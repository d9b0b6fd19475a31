package app.graph.edit;

/** A named node configuration: one implementation per role, null where none is given. */
class NodeConfig {
  final String name;
  NodeStyle style;
  NodeLabeling label;
  NodeShape shape;
  HotSpotPainter hotSpotPainter;
  NodePort port;
  PointHitTest hitTest;
  UserDataSerializer serializer;
  NodeState state;
  NodeHandler handler;
  NodeGroup group;
  PathSampler sampler;
  app.render.font.FontProvider fontProvider;
  NodeEdgeInfo edgeInfo;
  NodeRenderer renderer;
  NodeListener listener;
  NodeFormat format;
  NodeSelection selection;

  NodeConfig(String name) {
    this.name = name;
  }
}
