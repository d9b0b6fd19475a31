package app.graph.edit;

/** A node realizer whose roles come from a named configuration of the ConfigRegistry. */
public class ConfigurableRealizer extends NodeRealizer {
  static final ConfigRegistry registry = new ConfigRegistry(null);

  NodeConfig config;

  public ConfigurableRealizer() {
    config = registry.getDefaultConfig();
  }

  public ConfigurableRealizer(String configuration) {
    registry.applyConfig(this, configuration);
  }

  public ConfigurableRealizer(ConfigurableRealizer source) {
    super(source);
    config = source.config;
  }

  public NodeRealizer createCopy() {
    return new ConfigurableRealizer(this);
  }

  public String getConfiguration() {
    return config.name;
  }

  public void setConfiguration(String name) {
    registry.applyConfig(this, name);
  }

  /** Repaints the views of the graph. */
  void notifyChanged() {
    if (graph != null) graph.updateViews();
  }

  /** Lets the edges at the node follow it. */
  void updateRealizers() {
    boundsChanged();
  }
}
