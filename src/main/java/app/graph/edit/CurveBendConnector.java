/*
 * An edge realizer that draws its bends as a smooth curve. computeEndpointCode gathers the source
 * port, each bend and the target port as integer points, fits one cubic spline through the x
 * values and another through the y values, and flattens each span into straight pieces in
 * this.path. findSegmentIndex walks that flattened path to find which span lies near a point, and
 * bendAt uses the result to insert or append a bend. Bend edits change the bends list and then
 * call bendsChanged, and serialized state starts with a version byte.
 */
package app.graph.edit;

import app.graph.io.UnsupportedVersionException;

import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class CurveBendConnector extends EdgeRealizer {
  private static final int SEGMENTS_PER_CURVE = 12;

  public CurveBendConnector() {
  }

  public CurveBendConnector(EdgeRealizer v) {
    super(v);
  }

  public EdgeRealizer createCopy(EdgeRealizer v) {
    return new CurveBendConnector(v);
  }

  /**
   * Creates the bend at the given point and places it relative to the anchor through
   * insertBetween.
   */
  public Bend insertBend(double x, double y, Bend anchor, int position) {
    Bend bend = new Bend(this, x, y);
    this.insertBetween(bend, anchor, position);
    return bend;
  }

  /**
   * Position 0 inserts after the anchor and any other value inserts before it.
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
   * findSegmentIndex is 1-based and 0 means no hit. The new bend goes before bend index - 1, or last
   * on the span to the target.
   */
  public Bend bendAt(double x, double y) {
    int index = this.findSegmentIndex(x, y);
    // An index beyond the bend count marks the span after the last bend, so the new bend is
    // appended.
    if (index > this.getBendCount()) {
      return this.appendBend(x, y);
    }
    if (index > 0) {
      // Index 1 is the span from the source to the first bend, so the bend goes before
      // elementAt(0); with bends A and B, index 2 puts it before B.
      return this.insertBend(x, y, (Bend)this.bends.elementAt(index - 1), 1);
    }
    return null;
  }

  public Bend removeBend(Bend bend) {
    this.bends.remove(bend);
    this.bendsChanged();
    return bend;
  }

  /**
   * Without bends the inherited straight path computation is used; otherwise the curve through
   * source port, bends and target port is built here, with every coordinate truncated to int by
   * the casts.
   */
  protected byte computeEndpointCode(Point2D from, Point2D to) {
    boolean abort = NodeRealizer.abortLoops;
    if (this.getBendCount() == 0) {
      return EdgeGeometry.calculatePath(this, this.path, from, to);
    }
    // One point per bend plus the two port points: 3 bends give 5 points and 4 cubic spans.
    int count = this.getBendCount() + 2;
    int[] xs = new int[count];
    int[] ys = new int[count];
    NodeRealizer source = this.getSourceBounds();
    NodeRealizer target = this.getTargetBounds();
    EdgePort sourcePort = this.getSourcePort();
    EdgePort targetPort = this.getTargetPort();
    int index = 0;
    xs[index] = (int)sourcePort.getX(source);
    ys[index] = (int)sourcePort.getY(source);
    ++index;
    BendCursor bendCursor = this.bendCursor();
    while (true) {
      if (bendCursor.ok()) {
        Bend bend = bendCursor.bend();
        xs[index] = (int)bend.getX();
        ys[index] = (int)bend.getY();
        bendCursor.next();
        ++index;
        if (abort) break;
        if (!abort) continue;
      }
      xs[index] = (int)targetPort.getX(target);
      ys[index] = (int)targetPort.getY(target);
      break;
    }
    CubicSegment[] xCurves = this.computeControlPoints(count - 1, xs);
    CubicSegment[] yCurves = this.computeControlPoints(count - 1, ys);
    this.path.reset();
    // The path starts at the first span's value at t = 0.
    this.path.moveTo(xCurves[0].eval(0.0f), yCurves[0].eval(0.0f));
    int segment = 0;
    byte code;
    while (segment < xCurves.length) {
      code = 1;
      if (abort) {
        return code;
      }
      // Pieces start at t = 1/12 because t = 0 repeats the point already reached by the moveTo or
      // the previous span's last piece.
      int step = code;
      // flatten each cubic into 12 line pieces
      while (true) {
        if (step <= 12) {
          float t = (float)step / 12.0f;
          this.path.lineTo(xCurves[segment].eval(t), yCurves[segment].eval(t));
          ++step;
          if (abort) break;
          if (!abort) continue;
        }
        ++segment;
        break;
      }
      if (abort) break;
    }
    // Java evaluates arguments left to right, so the flattened path is passed first, then
    // this.path is replaced by a new non-zero winding path with capacity for the bends plus 4,
    // passed second and kept as this.path afterwards.
    code = EdgeGeometry.calculatePathInto(this, this.path, this.path = new GeneralPath(1, this.getBendCount() + 4), from, to);
    return code;
  }

  /**
   * With bends present, returns the 1-based span under the point, span 1 running from the source
   * to the first bend, or 0 when the flattened path is empty or no piece is within 5 units.
   */
  public int findSegmentIndex(double x, double y) {
    boolean abort = NodeRealizer.abortLoops;
    if (this.getBendCount() == 0) {
      return super.findSegmentIndex(x, y);
    }
    int index = 1;
    // The flattened path must be current before it is walked.
    if (this.isPathDirty()) {
      this.updatePath();
    }
    BendCursor bendCursor = this.bendCursor();
    double bendX = bendCursor.bend().getX();
    double bendY = bendCursor.bend().getY();
    PathIterator pathIterator = this.path.getPathIterator(null);
    if (pathIterator.isDone()) {
      return 0;
    }
    // The shared float buffer receives each segment's coordinates; for moveTo and lineTo segments
    // its first two slots hold the end point.
    float[] coords = SharedBuffers.getInstance().floatBuffer;
    pathIterator.currentSegment(coords);
    pathIterator.next();
    float lastX = coords[0];
    float lastY = coords[1];
    int comparison;
    while (!pathIterator.isDone()) {
      pathIterator.currentSegment(coords);
      double distance = Line2D.ptSegDist(lastX, lastY, coords[0], coords[1], x, y);
      comparison = distance < 5.0 ? -1 : distance == 5.0 ? 0 : 1;
      if (abort) {
        return comparison;
      }
      if (comparison < 0) {
        return index;
      }
      // advance to the next bend once the flattened path passes the current one
      if (Line2D.ptSegDist(lastX, lastY, coords[0], coords[1], bendX, bendY) < 5.0 && bendCursor.ok()) {
        ++index;
        bendCursor.next();
        if (bendCursor.ok()) {
          bendX = bendCursor.bend().getX();
          bendY = bendCursor.bend().getY();
        }
      }
      pathIterator.next();
      lastX = coords[0];
      lastY = coords[1];
      if (abort) break;
    }
    comparison = 0;
    return comparison;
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

  // cubic spline through the given values, solved as a tridiagonal system
  private CubicSegment[] computeControlPoints(int segments, int[] values) {
    boolean abort = NodeRealizer.abortLoops;
    float[] gamma = new float[segments + 1];
    float[] delta = new float[segments + 1];
    float[] derivative = new float[segments + 1];
    gamma[0] = 0.5f;
    int i = 1;
    while (true) {
      if (i < segments) {
        gamma[i] = 1.0f / (4.0f - gamma[i - 1]);
        ++i;
        if (abort) break;
        if (!abort) continue;
      }
      gamma[segments] = 1.0f / (2.0f - gamma[segments - 1]);
      delta[0] = 3 * (values[1] - values[0]) * gamma[0];
      break;
    }
    int j = 1;
    while (true) {
      if (j < segments) {
        delta[j] = (3 * (values[j + 1] - values[j - 1]) - delta[j - 1]) * gamma[j];
        ++j;
        if (abort) break;
        if (!abort) continue;
      }
      delta[segments] = (3 * (values[segments] - values[segments - 1]) - delta[segments - 1]) * gamma[segments];
      derivative[segments] = delta[segments];
      break;
    }
    int k = segments - 1;
    while (k >= 0) {
      // Back substitution from the last slope down to the first.
      derivative[k] = delta[k] - gamma[k] * derivative[k + 1];
      --k;
      if (abort) break;
    }
    CubicSegment[] curves = new CubicSegment[segments];
    int s = 0;
    CubicSegment[] result;
    while (s < segments) {
      result = curves;
      if (abort) {
        return result;
      }
      // Coefficients of the cubic running from values[s] to values[s+1] with slopes derivative[s]
      // and derivative[s+1]; for the example's first span they are 0, 15, 0 and -5, which sum to
      // 10 at t = 1.
      result[s] = new CubicSegment(values[s], derivative[s], 3 * (values[s + 1] - values[s]) - 2.0f * derivative[s] - derivative[s + 1], 2 * (values[s] - values[s + 1]) + derivative[s] + derivative[s + 1]);
      ++s;
      if (abort) break;
    }
    result = curves;
    return result;
  }
}
