/*
 * Bundles the hooks an edge style hands its work to; the hooks are public mutable fields, set
 * after construction.
 */
package app.graph.edit;

/** A named edge context: the hooks a GraphEdge hands its work to (null = EdgeRealizer default). */
public class EdgeContext {
  /**
   * The only final field, fixed by the constructor.
   */
  public final String styleName;
  public DecorationPainter decorationPainter;
  public OutlinePainter outlinePainter;
  public EdgePainter edgePainter;
  public InteractionPicker interactionPicker;
  public LabelPainter labelPainter;
  public PathCalculator pathCalculator;
  public EdgeHitTester hitTester;
  public RectangleIntersector intersector;
  public UserDataHandler userDataHandler;
  public BendPainter bendPainter;
  public BendHandler bendHandler;
  public CopyListener copyListener;
  public EdgeActionHandler actionHandler;
  public ActivationListener activationListener;
  public EdgeChangeListener changeListener;
  public SegmentInfoProvider segmentInfoProvider;
  public BoundsUpdater boundsUpdater;

  /**
   * Only the name is set; every hook starts null until it is assigned.
   */
  public EdgeContext(String name) {
    this.styleName = name;
  }
}
