/*
 * Immutable state of SmartLabelModel: the six values are fixed at construction and only read back.
 */
package app.graph.edit;

/** A state of SmartLabelModel. */
public class SmartLabelParameter {
  private final int segment;
  private final double ratio;
  private final double distance;
  private final boolean distanceToCenter;
  private final byte position;
  private final double angle;

  /**
   * computePose uses segment, ratio, distance and angle. The default state is segment 0, ratio
   * 0.5, the model's offset, false, position 0 and the model's angle.
   */
  public SmartLabelParameter(int segment, double ratio, double distance, boolean distanceToCenter, byte position,
      double angle) {
    this.segment = segment;
    this.ratio = ratio;
    this.distance = distance;
    this.distanceToCenter = distanceToCenter;
    this.position = position;
    this.angle = angle;
  }

  public int getSegment() {
    return segment;
  }

  public double getRatio() {
    return ratio;
  }

  public double getDistance() {
    return distance;
  }

  public boolean isDistanceToCenter() {
    return distanceToCenter;
  }

  public byte getPosition() {
    return position;
  }

  public double getAngle() {
    return angle;
  }
}
