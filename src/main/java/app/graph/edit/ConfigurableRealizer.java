package app.graph.edit;

/** A node realizer whose roles come from a named configuration of the ConfigRegistry. */
public class ConfigurableRealizer extends LabelBounds {
  /** Role classes of the node configurations. */
  static Class nodeStyleClass;
  static Class nodeLabelClass;
  static Class nodeShapeClass;
  static Class hotSpotPainterClass;
  static Class nodePortClass;
  static Class pointHitTestClass;
  static Class userDataSerializerClass;
  static Class nodeStateClass;
  static Class nodeHandlerClass;
  static Class nodeGroupClass;
  static Class pathSamplerClass;
  static Class fontProviderClass;
  static Class nodeEdgeInfoClass;
  static Class nodeRendererClass;
  static Class nodeListenerClass;
  static Class nodeFormatClass;
  static Class nodeSelectionClass;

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

  public LabelBounds createCopy() {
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
