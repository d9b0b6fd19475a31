package app.graph.edit;

import app.geom.OrientedBox;
import app.geom.Rect;
import app.geom.Size;
import app.graph.geom.Point;
import app.layout.PlacementDescriptor;

/**
 * An edge label. With an app.layout.LabelModel it is placed by that model and its model
 * parameter; otherwise it is centred on the middle of the edge's end points.
 */
public class EdgeLabel extends GraphObject {
  EdgeRealizer owner;
  private byte modelPosition;
  private byte preferredPlacement;
  private PlacementDescriptor placementDescriptor;
  private double distance;
  private double ratio = 0.5;

  public EdgeLabel() {
  }

  void copyFrom(EdgeLabel source) {
    setText(source.text);
    icon = source.icon;
    font = source.font;
    visible = source.visible;
    setLabelModel(source.labelModel, source.modelParameter);
    model = source.model;
  }

  public EdgeRealizer getOwner() {
    return owner;
  }

  public EdgeRealizer getEdge() {
    return owner;
  }

  public void setModel(byte model) {
    this.model = model;
  }

  public byte getModel() {
    return model;
  }

  public void setModelPosition(byte position) {
    modelPosition = position;
  }

  public byte getModelPosition() {
    return modelPosition;
  }

  public void setPreferredPlacement(byte placement) {
    preferredPlacement = placement;
  }

  public byte getPreferredPlacement() {
    return preferredPlacement;
  }

  public void setPlacementDescriptor(PlacementDescriptor descriptor) {
    placementDescriptor = descriptor;
  }

  public PlacementDescriptor getPlacementDescriptor() {
    return placementDescriptor;
  }

  public void setDistance(double distance) {
    this.distance = distance;
  }

  public double getDistance() {
    return distance;
  }

  public void setRatio(double ratio) {
    this.ratio = ratio;
  }

  public double getRatio() {
    return ratio;
  }

  /** The placer of free labels: this label. */
  public EdgeLabel getPlacer() {
    return this;
  }

  /** A free model parameter at point p; the edge and label size do not change it. */
  public Object place(app.geom.DoublePoint p, EdgeRealizer edge, double width, double height) {
    return createPosition(p.x, p.y);
  }

  /** A free model parameter: a point. */
  public Object createPosition(double x, double y) {
    return new Point(x, y);
  }

  public void setPosition(Object parameter) {
    setModelParameter(parameter);
  }

  public OrientedBox getBounds() {
    if (width == 0 && height == 0) LabelSizer.instance.measure(this, null);
    if (owner != null && labelModel instanceof app.layout.LabelModel) {
      app.layout.LabelModel m = (app.layout.LabelModel) labelModel;
      return m.computePose(new Size(width, height), owner, owner.getSourceNode(), owner.getTargetNode(), modelParameter);
    }
    if (owner != null && modelParameter instanceof Point) {
      Point p = (Point) modelParameter;
      return new OrientedBox(p.x, p.y, width, height);
    }
    double cx = 0;
    double cy = 0;
    if (owner != null) {
      Point s = owner.getSourcePoint();
      Point t = owner.getTargetPoint();
      cx = s.x + (t.x - s.x) * ratio;
      cy = s.y + (t.y - s.y) * ratio + distance;
    }
    return new OrientedBox(cx - width / 2, cy - height / 2, width, height);
  }

  /** The bounding box in world coordinates. */
  public Rect getBox() {
    java.awt.geom.Rectangle2D r = getBounds().getBounds();
    return new Rect(r.getX(), r.getY(), r.getWidth(), r.getHeight());
  }
}
