package app.layout;

/** The preferred placement of an edge label (written as PreferredPlacementDescriptor). */
public class PlacementDescriptor {
  public byte placement;
  public byte side;
  public byte sideReference;
  public byte angleReference;
  public byte angleRotationOnRightSide;
  public byte angleOffsetOnRightSide;
  public double angle;
  public double distance;
  public boolean frozen;
}
