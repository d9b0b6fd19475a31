package app.graph.edit;

/** A named edge context: the hooks a GraphEdge hands its work to (null = EdgeList default). */
public class EdgeStyle2 {
  public final String styleName;
  public NodeModel nodeModel;
  public EdgeModel edgeModel;
  public LabelModel labelModel;
  public NodeStyle2 nodeStyle;
  public EdgeStyle edgeStyle;
  public EdgeStyle3 pathCalculator;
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

  public EdgeStyle2(String name) {
    this.styleName = name;
  }
}
