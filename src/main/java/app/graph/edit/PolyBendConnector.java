/*
 * An edge realizer whose bends form a straight control polygon that computeEndpointCode turns into
 * a smoothed path with tension 0.75. Hit testing and bend insertion use that polygon:
 * segmentIndexAt finds the polygon segment within 5 units of a point, bendAt turns the index into
 * an insert or append, and isHit uses it for selected edges. When the edge is selected,
 * extendBounds and intersects also take in every bend and both port points; otherwise they
 * consider only selected bends. Serialized state starts with a version byte.
 */
package app.graph.edit;

import app.graph.io.UnsupportedVersionException;
import app.base.ListCell;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class PolyBendConnector extends EdgeRealizer {
  private static final double CURVE_TENSION = 0.75;

  public PolyBendConnector() {
  }

  public PolyBendConnector(EdgeRealizer v) {
    super(v);
  }

  public EdgeRealizer createCopy(EdgeRealizer v) {
    return new PolyBendConnector(v);
  }

  /**
   * Creates the bend at the point and positions it next to the anchor through insertBetween.
   */
  public Bend insertBend(double x, double y, Bend anchor, int position) {
    Bend bend = new Bend(this, x, y);
    this.insertBetween(bend, anchor, position);
    return bend;
  }

  /**
   * Position 0 inserts after the anchor and any other value inserts before it. bendsChanged runs
   * after every insertion.
   */
  public void insertBetween(Bend bend, Bend anchor, int position) {
    boolean abort = NodeRealizer.abortLoops;
    if (position != 0) {
      this.bends.insertBefore(bend, this.bends.findCell(anchor));
      if (abort) {
        this.bends.insertAfter(bend, this.bends.findCell(anchor));
      }
    } else {
      this.bends.insertAfter(bend, this.bends.findCell(anchor));
    }
    this.bendsChanged();
  }

  /**
   * Returns null when no segment is within 5 units. Otherwise inserts a bend at the point, before
   * the bend at the found index, or last on the segment to the target.
   */
  public Bend bendAt(double x, double y) {
    int index = this.segmentIndexAt(x, y);
    // segmentIndexAt numbers the span from the source port as 0, so with bends A and B index 0
    // inserts before A, 1 before B, and 2, equal to the bend count, is the span to the target and
    // appends.
    if (index == this.getBendCount()) {
      return this.appendBend(x, y);
    }
    if (index >= 0) {
      return this.insertBend(x, y, (Bend)this.bends.elementAt(index), 1);
    }
    return null;
  }

  public boolean isHit(double x, double y) {
    // Unselected edges use the inherited test; selected ones are hit anywhere within 5 units of
    // the control polygon.
    if (!this.isSelected()) {
      return super.isHit(x, y);
    }
    return this.segmentIndexAt(x, y) >= 0;
  }

  public Bend removeBend(Bend bend) {
    this.bends.remove(bend);
    this.bendsChanged();
    return bend;
  }

  // index of the straight segment within 5 units of the point, or -1
  private int segmentIndexAt(double x, double y) {
    boolean abort = NodeRealizer.abortLoops;
    // The walk starts at the source port's position on the source bounds.
    double startX = this.getSourcePort().getX(this.getSourceBounds());
    double startY = this.getSourcePort().getY(this.getSourceBounds());
    int index = 0;
    ListCell cursor = this.bends.firstCell();
    int comparison;
    while (true) {
      if (cursor != null) {
        Bend bend = (Bend)cursor.value();
        double bendX = bend.getX();
        double bendY = bend.getY();
        double distance = Line2D.ptSegDist(startX, startY, bendX, bendY, x, y);
        // A distance of exactly 5 does not count as a hit.
        comparison = distance < 5.0 ? -1 : distance == 5.0 ? 0 : 1;
        if (abort) break;
        if (comparison < 0) {
          return index;
        }
        startX = bendX;
        startY = bendY;
        cursor = cursor.next();
        ++index;
        if (!abort) continue;
      }
      // The last segment runs to the target port's position; a hit there returns the bend count.
      double distance = Line2D.ptSegDist(startX, startY, this.getTargetPort().getX(this.getTargetBounds()), this.getTargetPort().getY(this.getTargetBounds()), x, y);
      comparison = distance < 5.0 ? -1 : distance == 5.0 ? 0 : 1;
      break;
    }
    if (comparison < 0) {
      return index;
    }
    return -1;
  }

  protected byte computeEndpointCode(Point2D from, Point2D to) {
    // Without bends the path is straight; the smoothed computation only applies once bends exist.
    if (this.getBendCount() == 0) {
      return EdgeGeometry.calculatePath(this, this.path, from, to);
    }
    return EdgeGeometry.calculateSmoothedPath(this, this.path, from, to, 0.75);
  }

  /**
   * Grows the rectangle to cover the inherited bounds plus the whole control polygon while
   * selected, or plus only the selected bends otherwise.
   */
  public void extendBounds(Rectangle2D rectangle2D) {
    boolean abort = NodeRealizer.abortLoops;
    super.extendBounds(rectangle2D);
    if (this.isSelected()) {
      ListCell cursor = this.bends.firstCell();
      while (cursor != null) {
        Bend bend = (Bend)cursor.value();
        rectangle2D.add(bend.getX(), bend.getY());
        cursor = cursor.next();
        if (abort) return;
        if (abort) break;
      }
      NodeRealizer source = this.getSourceBounds();
      EdgePort sourcePort = this.getSourcePort();
      rectangle2D.add(sourcePort.getX(source), sourcePort.getY(source));
      NodeRealizer target = this.getTargetBounds();
      EdgePort targetPort = this.getTargetPort();
      rectangle2D.add(targetPort.getX(target), targetPort.getY(target));
      // Returning here keeps the selected-bend loop below for unselected edges only.
      if (!abort) {
        return;
      }
    }
    ListCell cursor = this.bends.firstCell();
    while (cursor != null) {
      Bend bend = (Bend)cursor.value();
      if (bend.isSelected()) {
        rectangle2D.add(bend.getX(), bend.getY());
      }
      cursor = cursor.next();
      if (abort) break;
    }
  }

  /**
   * True when the inherited test intersects; failing that, a selected edge intersects if any bend
   * or either port point lies inside, and an unselected one if any selected bend does.
   */
  public boolean intersects(Rectangle2D rectangle2D) {
    boolean abort = NodeRealizer.abortLoops;
    if (!super.intersects(rectangle2D)) {
      boolean contains;
      if (this.isSelected()) {
        ListCell cursor = this.bends.firstCell();
        while (cursor != null) {
          Bend bend = (Bend)cursor.value();
          contains = rectangle2D.contains(bend.getX(), bend.getY());
          if (abort) return contains;
          if (contains) {
            return true;
          }
          cursor = cursor.next();
          if (abort) break;
        }
        NodeRealizer source = this.getSourceBounds();
        EdgePort sourcePort = this.getSourcePort();
        if (rectangle2D.contains(sourcePort.getX(source), sourcePort.getY(source))) {
          return true;
        }
        NodeRealizer target = this.getTargetBounds();
        EdgePort targetPort = this.getTargetPort();
        if (rectangle2D.contains(targetPort.getX(target), targetPort.getY(target))) {
          return true;
        }
      } else {
        ListCell cursor = this.bends.firstCell();
        while (cursor != null) {
          Bend bend = (Bend)cursor.value();
          contains = bend.isSelected();
          if (abort) return contains;
          if (contains && rectangle2D.contains(bend.getX(), bend.getY())) {
            return true;
          }
          cursor = cursor.next();
          if (abort) break;
        }
      }
      contains = false;
      return contains;
    }
    return true;
  }

  /**
   * All bends are painted first, then the inherited highlighted-bend painting runs on top of them.
   */
  protected void paintHighlightedBends(Graphics2D graphics2D) {
    super.paintBends(graphics2D);
    super.paintHighlightedBends(graphics2D);
  }

  public void writeData(ObjectOutputStream objectOutputStream) throws IOException {
    // The version byte 0 precedes the inherited state, and readData consumes it first.
    objectOutputStream.writeByte(0);
    super.writeData(objectOutputStream);
  }

  public void readData(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
    // leading byte is the format version; only version 0 is known
    switch (objectInputStream.readByte()) {
      case 0: {
        super.readData(objectInputStream);
        if (NodeRealizer.abortLoops) {
          break;
        }
        return;
      }
      default: {
        break;
      }
    }
    throw new UnsupportedVersionException();
  }
}
