package app.graph.edit;

/** A named node configuration: one implementation per role, null where none is given. */
class NodeConfig {
  final String name;
  I3 style;
  j label;
  IX shape;
  HotSpotPainter hotSpotPainter;
  ow port;
  PointHitTest hitTest;
  UserDataSerializer serializer;
  IS state;
  rP handler;
  O4 group;
  PathSampler sampler;
  app.render.font.FontProvider fontProvider;
  oA edgeInfo;
  LW renderer;
  x listener;
  r format;
  cS selection;

  NodeConfig(String name) {
    this.name = name;
  }
}
