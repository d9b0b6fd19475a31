package app.graph.edit;

import app.geom.OrientedBox;

/** A node label. Position 1 grows the node's min height, 2 its min width, 3 both. */
public class NodeLabel extends GraphObject {
  NodeRealizer owner;
  boolean layoutDirty = true;
  double minWidth;
  double minHeight;
  int position;
  private double borderDistance = 4;

  public NodeRealizer getLabelBounds() {
    return owner;
  }

  public NodeRealizer getLabel() {
    return owner;
  }

  public NodeRealizer getRealizer() {
    return owner;
  }

  public void setMinSize(double minWidth, double minHeight) {
    this.minWidth = minWidth;
    this.minHeight = minHeight;
  }

  public void setPosition(Byte position) {
    this.position = position.byteValue();
  }

  public byte getPosition() {
    return (byte) position;
  }

  /** The node label model; when none is set, a free one whose parameter is the label box. */
  public app.labeling.LabelModel getLabelModel() {
    return labelModel instanceof app.labeling.LabelModel ? (app.labeling.LabelModel) labelModel : (box, realizer) -> box;
  }

  public void setModelCode(byte code) {
    model = code;
  }

  public int getModelKind() {
    return model;
  }

  public double getBorderDistance() {
    return borderDistance;
  }

  public void setBorderDistance(double d) {
    borderDistance = d;
  }

  public boolean isRemoved() {
    return owner == null;
  }

  /** The finder of a port under the label, if any. */
  public Object getHitFinder() {
    return null;
  }

  public Object getHitLocation() {
    return null;
  }

  void refresh() {
    super.refresh();
    layoutDirty = true;
  }

  /** Centred in the owner node's box; laid out first by the configuration's LayoutAdjuster. */
  public OrientedBox getBounds() {
    if (layoutDirty) {
      LayoutAdjuster adjuster = currentConfig == null ? null : currentConfig.adjuster;
      if (adjuster != null) adjuster.adjustLayout(this, null);
      else LabelSizer.instance.measure(this, null);
      layoutDirty = false;
    }
    double cx = owner == null ? 0 : owner.getCenterX();
    double cy = owner == null ? 0 : owner.getCenterY();
    return new OrientedBox(cx - width / 2, cy - height / 2, width, height);
  }
}
