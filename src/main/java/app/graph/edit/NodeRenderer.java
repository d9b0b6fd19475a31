package app.graph.edit;

/** Node configuration role: brings a realizer up to date after its configuration changed. */
public interface NodeRenderer {
  void update(ConfigurableRealizer realizer);
}
