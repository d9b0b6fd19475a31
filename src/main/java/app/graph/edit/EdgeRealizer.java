/*
 * Holds an edge's drawn form: bends, two end ports, labels, colour and a cached path with its
 * border end points and bounds. Changes to bends or ports call markDirty. Readers such as
 * getShape, the hit tests, bounds and painting call rebuild first when the cache is dirty, so the
 * path is built lazily. rebuild asks EdgeGeometry.calculatePath for the path and end points and
 * records in flag bit 2 whether a path exists; painting stops without it. End nodes come from the
 * owning ViewGraph, so outside a graph the port offsets act as absolute points.
 */
package app.graph.edit;

import app.base.ListCell;
import app.graph.Edge;
import app.graph.geom.Point;
import app.layout.EdgeLayout;
import app.util.Measurement;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The edge realizer: the bends, ports, path and labels of an edge in a view graph. Subclasses
 * override the hooks createCopy, computeEndpointCode, insertBend, insertBetween, removeBend, bendAt,
 * findSegmentIndex, isHit, extendBounds, computeBounds, intersects, the paint hooks and
 * readData/writeData. Insert direction: 0 after the anchor, any other value before it.
 */
public abstract class EdgeRealizer implements EdgeLayout {
  /** The bends. */
  protected EdgePath bends = new EdgePath();
  /** The path, valid when not dirty. */
  protected GeneralPath path = new GeneralPath();
  /** The bounds of the path, valid when not dirty. */
  protected Rectangle2D.Float bounds;
  /** Bit 1: visible; bit 2: the path could be built. */
  protected int flags = 1;
  /**
   * Starts true so the first reader builds the path; only rebuild clears it.
   */
  private boolean dirty = true;
  private boolean selected;
  private EdgePort sourcePort = new EdgePort();
  private EdgePort targetPort = new EdgePort();
  /**
   * Set by rebuild to where the path meets the node borders; these, not the port points, start and
   * end the segment tests, the length and the arrow.
   */
  private Point2D sourceEnd = new Point2D.Double();
  private Point2D targetEnd = new Point2D.Double();
  private Color lineColor = Color.black;
  /**
   * Labels in insertion order; addLabel makes this edge the owner of each one.
   */
  private final List labels = new ArrayList();
  /**
   * Not assigned in this class; while either is null the end nodes are null and ports are read as
   * world points.
   */
  ViewGraph graph;
  Edge edge;

  public EdgeRealizer() {
  }

  public EdgeRealizer(EdgeRealizer source) {
    copyFrom(source);
  }

  /** Copies bends, ports, colour, visibility and labels of source. */
  public void copyFrom(EdgeRealizer source) {
    bends.clear();
    // Each bend is recreated with this realizer as owner, so the two edges share no bend objects;
    // ports are likewise copied into new offset objects.
    for (ListCell c = source.bends.firstCell(); c != null; c = c.next()) {
      Bend b = (Bend) c.getElement();
      bends.add(new Bend(this, b.getX(), b.getY()));
    }
    sourcePort = new EdgePort(source.sourcePort.getOffsetX(), source.sourcePort.getOffsetY());
    targetPort = new EdgePort(source.targetPort.getOffsetX(), source.targetPort.getOffsetY());
    lineColor = source.lineColor;
    // Takes only the visibility bit from source; bit 2 keeps its value until the next rebuild sets
    // it.
    flags = (flags & ~1) | (source.flags & 1);
    labels.clear();
    for (int i = 0; i < source.labelCount(); i++) {
      // labelBuilder gives the new label this edge as owner before copyFrom reads the source
      // label's settings.
      EdgeLabel label = labelBuilder();
      label.copyFrom(source.getLabel(i));
      addLabel(label);
    }
    // The copied geometry makes the cached path stale; it is rebuilt on next use.
    markDirty();
  }

  public abstract EdgeRealizer createCopy(EdgeRealizer source);

  // ---- owner

  public Edge getEdge() {
    return edge;
  }

  public ViewGraph getGraph() {
    return graph;
  }

  public NodeRealizer getSourceNode() {
    // Resolves the end node through the graph on every call, so a node realizer's current centre
    // is used.
    return graph == null || edge == null ? null : graph.getNodeView(edge.source());
  }

  public NodeRealizer getTargetNode() {
    return graph == null || edge == null ? null : graph.getNodeView(edge.target());
  }

  public NodeRealizer getSourceBounds() {
    return getSourceNode();
  }

  public NodeRealizer getTargetBounds() {
    return getTargetNode();
  }

  public NodeRealizer getSourceBox() {
    return getSourceNode();
  }

  public NodeRealizer getTargetBox() {
    return getTargetNode();
  }

  // ---- state

  public boolean isVisible() {
    return (flags & 1) != 0;
  }

  public void setVisible(boolean visible) {
    flags = visible ? flags | 1 : flags & ~1;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  // ---- ports and end points

  public EdgePort getSourcePort() {
    return sourcePort;
  }

  public EdgePort getTargetPort() {
    return targetPort;
  }

  public void setSourcePort(EdgePort port) {
    sourcePort = port;
    markDirty();
  }

  public void setTargetPort(EdgePort port) {
    targetPort = port;
    markDirty();
  }

  /** The source port in world coordinates. */
  public Point getSourcePoint() {
    NodeRealizer n = getSourceNode();
    // Without a source node the port offsets are read as world coordinates; with one they are
    // added to the node centre.
    return n == null ? new Point(sourcePort.getOffsetX(), sourcePort.getOffsetY()) : new Point(sourcePort.getX(n), sourcePort.getY(n));
  }

  public Point getTargetPoint() {
    NodeRealizer n = getTargetNode();
    return n == null ? new Point(targetPort.getOffsetX(), targetPort.getOffsetY()) : new Point(targetPort.getX(n), targetPort.getY(n));
  }

  /** Moves the source port to p (world coordinates). */
  public void setSourcePoint(Point p) {
    NodeRealizer n = getSourceNode();
    // Inverse of getSourcePoint: with the node centre at (100, 50) and p at (110, 40) the stored
    // offset is (10, -10), which getSourcePoint turns back into (110, 40).
    setSourcePort(n == null ? new EdgePort(p.x, p.y) : new EdgePort(p.x - n.getCenterX(), p.y - n.getCenterY()));
  }

  public void setTargetPoint(Point p) {
    NodeRealizer n = getTargetNode();
    setTargetPort(n == null ? new EdgePort(p.x, p.y) : new EdgePort(p.x - n.getCenterX(), p.y - n.getCenterY()));
  }

  /** Where the path starts (on the source node's border), as of the last rebuild. */
  public Point2D getSourceEnd() {
    // Rebuilds first so the point matches the current bends and ports.
    if (dirty) rebuild();
    return sourceEnd;
  }

  public Point2D getTargetEnd() {
    if (dirty) rebuild();
    return targetEnd;
  }

  // ---- bends

  public int bendCount() {
    return bends.size();
  }

  public int getBendCount() {
    return bends.size();
  }

  public int size() {
    return bends.size();
  }

  public int getMinBendCount() {
    return 0;
  }

  public Bend getBend(int i) {
    return (Bend) bends.elementAt(i);
  }

  public Object get(int i) {
    return getBend(i);
  }

  public Bend firstBend() {
    return (Bend) bends.first();
  }

  public Bend lastBend() {
    return (Bend) bends.last();
  }

  public BendCursor bends() {
    return new BendCursor(bends);
  }

  public BendCursor bendCursor() {
    return bends();
  }

  public Bend appendBend(double x, double y) {
    Bend b = new Bend(this, x, y);
    bends.add(b);
    markDirty();
    return b;
  }

  public Bend addBend(double x, double y) {
    return appendBend(x, y);
  }

  /** Creates a bend at (x, y) next to anchor: direction 0 after it, others before it. */
  public Bend insertBend(double x, double y, Bend anchor, int direction) {
    Bend b = new Bend(this, x, y);
    // Goes through insertBetween so a subclass override of that hook also sees bends made here.
    insertBetween(b, anchor, direction);
    return b;
  }

  /** Inserts bend next to anchor: direction 0 after it, others before it. */
  public void insertBetween(Bend bend, Bend anchor, int direction) {
    // An anchor that is not a bend of this edge makes the new bend go to the end of the list.
    bends.insert(bend, anchor, direction);
    markDirty();
  }

  public Bend removeBend(Bend bend) {
    // Returns null and leaves the cache valid when bend is not in the list.
    if (!bends.remove(bend)) return null;
    markDirty();
    return bend;
  }

  public void moveBend(Bend bend, double x, double y) {
    bend.setLocation(x, y);
  }

  /** Splits the segment hit at (x, y) with a new bend; null on a miss. */
  public Bend bendAt(double x, double y) {
    // Segment i (1-based) ends at bend i-1 (0-based), so the new bend goes before that bend
    // (direction 1); the segment past the last bend ends at the target and appends instead.
    // Example: with two bends, a hit between them yields 2 and the new bend goes before bend 1.
    int index = findSegmentIndex(x, y);
    if (index <= 0) return null;
    if (index > bendCount()) return appendBend(x, y);
    return insertBend(x, y, getBend(index - 1), 1);
  }

  // ---- EdgeLayout

  public int pointCount() {
    // The layout points are the bends only; the two end points are not counted.
    return bendCount();
  }

  public Point getPoint(int index) {
    return getBend(index).getLocation();
  }

  public void addPoint(double x, double y) {
    appendBend(x, y);
  }

  // ---- path

  public void markDirty() {
    // Only flags the cache; the work waits for the next reader. notifyChanged is an empty hook
    // here.
    dirty = true;
    notifyChanged();
  }

  public void bendsChanged() {
    markDirty();
  }

  public boolean isDirty() {
    return dirty;
  }

  public boolean isPathDirty() {
    return dirty;
  }

  /** Rebuilds path, end points and bounds. */
  public void rebuild() {
    Point2D.Double s = new Point2D.Double();
    Point2D.Double t = new Point2D.Double();
    // Fills path, s and t; a zero code means no drawable path.
    byte code = computeEndpointCode(s, t);
    sourceEnd = s;
    targetEnd = t;
    // Bit 2 records whether a path exists; paint and paintSloppy stop when it is clear.
    flags = code != 0 ? flags | 2 : flags & ~2;
    dirty = false;
    // Passes the existing bounds object so it is reused when present.
    bounds = computeBounds(bounds);
  }

  public void updatePath() {
    rebuild();
  }

  public void refresh() {
    rebuild();
  }

  /** Fills path and the two end points; returns 0 when no path can be drawn. */
  protected byte computeEndpointCode(Point2D source, Point2D target) {
    return EdgeGeometry.calculatePath(this, path, source, target);
  }

  /** Told when the edge changed. */
  void notifyChanged() {
  }

  public Shape getShape() {
    if (dirty) rebuild();
    return path;
  }

  // ---- hit tests and bounds

  /** 1-based index of the path segment within 5 of (x, y) (one segment per bend gap), 0 on a miss. */
  public int findSegmentIndex(double x, double y) {
    // Walks sourceEnd, each bend, then targetEnd, testing each segment against a squared distance
    // of 25, a tolerance of 5; the first segment in path order wins. Example: with no bends, a
    // point 3 from the line gives 1 and one 6 away gives 0.
    if (dirty) rebuild();
    Point2D s = sourceEnd;
    int index = 1;
    for (ListCell c = bends.firstCell(); c != null; c = c.next(), index++) {
      Bend b = (Bend) c.getElement();
      if (Line2D.ptSegDistSq(s.getX(), s.getY(), b.getX(), b.getY(), x, y) < 25.0) return index;
      s = new Point2D.Double(b.getX(), b.getY());
    }
    return Line2D.ptSegDistSq(s.getX(), s.getY(), targetEnd.getX(), targetEnd.getY(), x, y) < 25.0 ? index : 0;
  }

  public boolean isHit(double x, double y) {
    if (dirty) rebuild();
    return flattenedHit(x, y, 5.0);
  }

  private boolean flattenedHit(double x, double y, double tolerance) {
    double[] c = new double[6];
    double lx = 0;
    double ly = 0;
    // Flattens curves with flatness 1.0 so every piece is straight; each non-move piece is tested
    // from the previous point against the squared tolerance.
    for (PathIterator it = path.getPathIterator(null, 1.0); !it.isDone(); it.next()) {
      int type = it.currentSegment(c);
      if (type != PathIterator.SEG_MOVETO && Line2D.ptSegDistSq(lx, ly, c[0], c[1], x, y) < tolerance * tolerance) return true;
      lx = c[0];
      ly = c[1];
    }
    return false;
  }

  /** The bounds of path, ports and labels; fills span when given. */
  Rectangle2D.Float computeBounds(Rectangle2D.Float span) {
    Rectangle2D r = path.getBounds2D();
    // A null span gets a new rectangle; otherwise the given one is overwritten, which is how
    // rebuild reuses its bounds field.
    if (span == null) span = new Rectangle2D.Float();
    span.setRect(r);
    NodeRealizer s = getSourceNode();
    NodeRealizer t = getTargetNode();
    // Adds the port points, which need not lie on the path.
    if (s != null) sourcePort.addToBounds(span, s);
    if (t != null) targetPort.addToBounds(span, t);
    for (int i = 0; i < labelCount(); i++) {
      EdgeLabel l = getLabel(i);
      // Only visible labels with text or an icon widen the bounds.
      if (l.isVisible() && (l.getText().length() > 0 || l.getIcon() != null)) {
        app.geom.Rect b = l.getBox();
        span.add(new Rectangle2D.Double(b.x, b.y, b.width, b.height));
      }
    }
    return span;
  }

  /** Grows r by the bounds of this edge. */
  public void extendBounds(Rectangle2D r) {
    // Builds a fresh rectangle here rather than using the cached bounds field.
    if (dirty) rebuild();
    r.add(computeBounds(null));
  }

  public Rectangle2D getBounds() {
    if (dirty) rebuild();
    // Returns a new rectangle on each call, not the cached bounds field.
    return computeBounds(null);
  }

  public double getWidth() {
    return getBounds().getWidth();
  }

  public double getHeight() {
    return getBounds().getHeight();
  }

  /** The top-left corner of the path's bounds, which the free labels placed from it do not move. */
  public Point2D getPosition() {
    // Goes through getShape so the path is rebuilt first if needed.
    Rectangle2D b = getShape().getBounds2D();
    return new Point2D.Double(b.getX(), b.getY());
  }

  public boolean intersects(Rectangle2D r) {
    return intersects(r, true);
  }

  /** Whether the path (and, if labels, the label boxes) meets r. */
  public boolean intersects(Rectangle2D r, boolean labels) {
    if (dirty) rebuild();
    double[] c = new double[6];
    double lx = 0;
    double ly = 0;
    for (PathIterator it = path.getPathIterator(null, 1.0); !it.isDone(); it.next()) {
      int type = it.currentSegment(c);
      // A move point counts when it lies inside r; other segments count when they cross r or lie
      // within it.
      if (type == PathIterator.SEG_MOVETO ? r.contains(c[0], c[1]) : r.intersectsLine(lx, ly, c[0], c[1])) return true;
      lx = c[0];
      ly = c[1];
    }
    if (labels) {
      for (int i = 0; i < labelCount(); i++) {
        app.geom.Rect b = getLabel(i).getBox();
        // Hidden labels never count, even when their box meets r.
        if (getLabel(i).isVisible() && r.intersects(b.x, b.y, b.width, b.height)) return true;
      }
    }
    return false;
  }

  public Measurement getSegmentInfo() {
    // Adds straight distances from sourceEnd through each bend to targetEnd; count is the number
    // of segments. Example: source end (0, 0), one bend at (3, 4) and target end (3, 10) give
    // count 2 and value 5 + 6 = 11.
    if (dirty) rebuild();
    double len = 0;
    Point2D s = sourceEnd;
    for (ListCell c = bends.firstCell(); c != null; c = c.next()) {
      Bend b = (Bend) c.getElement();
      len += s.distance(b.getX(), b.getY());
      s = new Point2D.Double(b.getX(), b.getY());
    }
    Measurement m = new Measurement();
    m.count = bendCount() + 1;
    m.value = len + s.distance(targetEnd);
    return m;
  }

  public void applyAction(GraphAction action) {
    action.perform(this);
  }

  // ---- labels

  public int labelCount() {
    return labels.size();
  }

  public EdgeLabel getLabel(int i) {
    return (EdgeLabel) labels.get(i);
  }

  /** A new label of this edge, not yet added. */
  public EdgeLabel labelBuilder() {
    // Setting the owner early lets the label compute its bounds against this edge before it is
    // added.
    EdgeLabel label = new EdgeLabel();
    label.owner = this;
    return label;
  }

  public void addLabel(EdgeLabel label) {
    label.owner = this;
    labels.add(label);
  }

  // ---- painting

  /** Whether edge is painted highlighted (it is selected). */
  static boolean isHighlighted(EdgeRealizer edge, Graphics2D g) {
    // The Graphics2D is not consulted; selection alone decides.
    return edge.isSelected();
  }

  public void paint(Graphics2D g) {
    // Stops for a hidden edge, and after a rebuild stops when no path exists. Painting runs
    // outline, arrow, labels, bend boxes of a selected edge, selected bends in red, then the
    // overlay on top of all.
    if (!isVisible()) return;
    if (dirty) rebuild();
    if ((flags & 2) == 0) return;
    paintOutline(g);
    paintDecorations(g);
    paintLabels(g);
    if (isSelected()) paintBends(g);
    // Runs whether or not the edge is selected, so selected bends show on an unselected edge too.
    paintHighlightedBends(g);
    paintOverlay(g);
  }

  /**
   * Draws only the line in its colour: no arrow, labels, bends or overlay.
   */
  public void paintSloppy(Graphics2D g) {
    if (!isVisible()) return;
    if (dirty) rebuild();
    if ((flags & 2) == 0) return;
    g.setColor(lineColor);
    g.draw(path);
  }

  protected void paintOutline(Graphics2D g) {
    g.setColor(lineColor);
    g.draw(path);
  }

  /** Paints an arrow head at the target end. */
  protected void paintDecorations(Graphics2D g) {
    // The arrow follows the last segment: from the last bend, or from sourceEnd when there are no
    // bends.
    Point2D from = bendCount() > 0 ? lastBend().getLocation() : sourceEnd;
    double dx = targetEnd.getX() - from.getX();
    double dy = targetEnd.getY() - from.getY();
    double len = Math.sqrt(dx * dx + dy * dy);
    // A zero-length last segment has no direction, so no arrow is drawn and the division below is
    // never by zero.
    if (len == 0) return;
    // Scales the direction to length 8; the two back corners sit 4 to either side. Example: from
    // (0, 0) to a target at (10, 0) gives dx 8, dy 0 and the triangle (10, 0), (2, 4), (2, -4).
    dx = dx / len * 8;
    dy = dy / len * 8;
    GeneralPath arrow = new GeneralPath();
    arrow.moveTo(targetEnd.getX(), targetEnd.getY());
    arrow.lineTo(targetEnd.getX() - dx - dy / 2, targetEnd.getY() - dy + dx / 2);
    arrow.lineTo(targetEnd.getX() - dx + dy / 2, targetEnd.getY() - dy - dx / 2);
    arrow.closePath();
    g.setColor(lineColor);
    g.fill(arrow);
  }

  protected void paintLabels(Graphics2D g) {
    for (int i = 0; i < labelCount(); i++) getLabel(i).paint(g);
  }

  protected void paintBends(Graphics2D g) {
    g.setColor(lineColor);
    for (ListCell c = bends.firstCell(); c != null; c = c.next()) {
      Bend b = (Bend) c.getElement();
      // A 4 by 4 outline centred on the bend.
      g.draw(new Rectangle2D.Double(b.getX() - 2, b.getY() - 2, 4, 4));
    }
  }

  protected void paintHighlightedBends(Graphics2D g) {
    g.setColor(Color.red);
    for (ListCell c = bends.firstCell(); c != null; c = c.next()) {
      Bend b = (Bend) c.getElement();
      // A filled 6 by 6 square, larger than the outline box so it covers it.
      if (b.isSelected()) g.fill(new Rectangle2D.Double(b.getX() - 3, b.getY() - 3, 6, 6));
    }
  }

  /** Draws a selected edge once more, wide and light. */
  protected void paintOverlay(Graphics2D g) {
    if (!isSelected()) return;
    // Saves the caller's stroke and puts it back afterwards; the colour stays set to the
    // translucent blue.
    Stroke old = g.getStroke();
    g.setStroke(new BasicStroke(3));
    // Alpha 64 of 255 keeps the line beneath visible through the wide stroke.
    g.setColor(new Color(0, 0, 255, 64));
    g.draw(path);
    g.setStroke(old);
  }

  // ---- streams

  public void writeData(ObjectOutputStream out) throws IOException {
    // Writes the bend count, x and y for each bend, source offsets, target offsets, visibility,
    // then the colour object; readData must read in exactly this order.
    out.writeInt(bendCount());
    for (ListCell c = bends.firstCell(); c != null; c = c.next()) {
      Bend b = (Bend) c.getElement();
      out.writeDouble(b.getX());
      out.writeDouble(b.getY());
    }
    out.writeDouble(sourcePort.getOffsetX());
    out.writeDouble(sourcePort.getOffsetY());
    out.writeDouble(targetPort.getOffsetX());
    out.writeDouble(targetPort.getOffsetY());
    out.writeBoolean(isVisible());
    out.writeObject(lineColor);
  }

  public void readData(ObjectInputStream in) throws IOException, ClassNotFoundException {
    bends.clear();
    // Java evaluates arguments left to right, so each bend reads its x before its y, matching
    // writeData.
    for (int n = in.readInt(); n > 0; n--) bends.add(new Bend(this, in.readDouble(), in.readDouble()));
    sourcePort = new EdgePort(in.readDouble(), in.readDouble());
    targetPort = new EdgePort(in.readDouble(), in.readDouble());
    setVisible(in.readBoolean());
    lineColor = (Color) in.readObject();
    // The replaced bends and ports make the cached path stale.
    markDirty();
  }
}
