package app.graph.edit;

/** A named edge context: the hooks a GraphEdge hands its work to (null = EdgeList default). */
public class EdgeContext {
  public final String styleName;
  public NodeModel nodeModel;
  public EdgeModel edgeModel;
  public LabelModel labelModel;
  public InteractionPicker interactionPicker;
  public EdgeStyle edgeStyle;
  public PathCalculator pathCalculator;
  public Viewport viewport;
  public Layout layout;
  public Router router;
  public Listener listener;
  public BendHandler bendHandler;
  public Labeler labeler;
  public Clipper clipper;
  public NodeVisitor nodeVisitor;
  public Painter painter;
  public Grid grid;
  public BoundsUpdater boundsUpdater;

  public EdgeContext(String name) {
    this.styleName = name;
  }
}
