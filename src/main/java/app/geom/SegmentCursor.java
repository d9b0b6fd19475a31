package app.geom;

/** A cursor over the segments of a Path. */
public class SegmentCursor {
  private final Path path;
  private int index;

  SegmentCursor(Path path) {
    this.path = path;
  }

  public boolean isValid() {
    return index < path.getPointCount() - 1;
  }

  public Segment current() {
    return path.getSegment(index);
  }

  public void next() {
    index++;
  }
}
