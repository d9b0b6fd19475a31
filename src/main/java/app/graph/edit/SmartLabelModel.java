package app.graph.edit;

import app.geom.OrientedBox;
import app.geom.Size;
import app.layout.EdgeLayout;
import app.layout.NodeLayout;

/**
 * Edge label model along the path whose states are SmartLabelParameters: a segment, a ratio on
 * it, a distance to the left of the path and an angle.
 */
public class SmartLabelModel extends PathPlanner {
  private boolean autoRotationEnabled;
  private boolean autoFlippingEnabled;

  public SmartLabelModel() {
    setOffset(10);
  }

  /** The angle added to the path direction; PathPlanner keeps it as its radius. */
  public void setDefaultAngle(double angle) {
    setRadius(angle);
  }

  public double getDefaultAngle() {
    return getRadius();
  }

  public void setDefaultDistance(double distance) {
    setOffset(distance);
  }

  public double getDefaultDistance() {
    return getOffset();
  }

  public void setAutoRotationEnabled(boolean enabled) {
    autoRotationEnabled = enabled;
  }

  public boolean isAutoRotationEnabled() {
    return autoRotationEnabled;
  }

  public void setAutoFlippingEnabled(boolean enabled) {
    autoFlippingEnabled = enabled;
  }

  public boolean isAutoFlippingEnabled() {
    return autoFlippingEnabled;
  }

  public Object createDefaultState() {
    return new SmartLabelParameter(0, 0.5, getOffset(), false, (byte) 0, getRadius());
  }

  public OrientedBox computePose(Size size, EdgeLayout path, NodeLayout source, NodeLayout target, Object state) {
    SmartLabelParameter p = (SmartLabelParameter) (state instanceof SmartLabelParameter ? state : createDefaultState());
    double offset = getOffset();
    double angle = getRadius();
    setOffset(p.getDistance());
    setRadius(p.getAngle());
    try {
      return super.computePose(size, path, source, target, new IndexedValue(p.getRatio(), p.getSegment()));
    } finally {
      setOffset(offset);
      setRadius(angle);
    }
  }
}
