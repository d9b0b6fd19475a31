/*
 * A Swing component that maps between screen pixels and world coordinates with a zoom factor and a
 * top-left world offset. It paints the graph and then the extra drawables in world space. Before
 * passing each mouse event to the active mode, it converts the event to a world point. The
 * coordinate conversions, centring and painting all share zoom, viewX and viewY, so they agree on
 * one transform: world = pixel / zoom + view.
 */
package app.graph.edit;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JComponent;

/**
 * The Swing view of a view graph: shows it through an ElementSelector (a CompositeRenderer) at a
 * zoom, around a centre in world coordinates, and hands its mouse events to the current mode.
 */
public class ViewModel extends JComponent {
  private ViewGraph graph;
  private ElementSelector renderer = new CompositeRenderer();
  private BaseMode mode;
  private double zoom = 1.0;
  /**
   * When zoom falls below this value, paintComponent calls the renderer's paintSloppy instead of
   * paint.
   */
  private double zoomThreshold = 0.3;
  /** World point shown at the top-left corner. */
  private double viewX;
  private double viewY;
  private boolean gridMode;
  private double gridResolution = 10;
  /**
   * dispatch reuses this one object for every event, and getLastPoint returns it directly, so a
   * caller sees its value change with later events.
   */
  private final Point2D.Double lastPoint = new Point2D.Double();
  /**
   * Drawables are painted in insertion order after the graph, so they appear on top of it.
   */
  private final List drawables = new ArrayList();

  public ViewModel() {
    this(new ViewGraph());
  }

  public ViewModel(ViewGraph graph) {
    setGraph(graph);
    setBackground(Color.white);
    // One adapter serves as both the mouse listener and the motion listener, so every kind of
    // event takes the same dispatch path.
    MouseAdapter relay = new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
        dispatch(e);
      }

      public void mouseReleased(MouseEvent e) {
        dispatch(e);
      }

      public void mouseClicked(MouseEvent e) {
        dispatch(e);
      }

      public void mouseDragged(MouseEvent e) {
        dispatch(e);
      }

      public void mouseMoved(MouseEvent e) {
        dispatch(e);
      }
    };
    addMouseListener(relay);
    addMouseMotionListener(relay);
  }

  /** Hands e to the current mode at its world point. */
  protected void dispatch(MouseEvent e) {
    // Example: with zoom 2 and view (100, 50), pixel (40, 20) becomes world (120, 60).
    lastPoint.setLocation(toWorldX(e.getX()), toWorldY(e.getY()));
    if (mode != null) mode.mouseEvent(e, lastPoint.x, lastPoint.y);
  }

  public ViewGraph getDocument() {
    return graph;
  }

  public void setGraph(ViewGraph graph) {
    ViewGraph old = this.graph;
    // Moves the view registration from the old graph to the new one; either of them may be null.
    if (old != null) old.unregisterView(this);
    this.graph = graph;
    if (graph != null) graph.registerView(this);
    firePropertyChange("Graph2D", old, graph);
    repaint();
  }

  public ElementSelector getElementSelector() {
    return renderer;
  }

  public BaseMode getMode() {
    return mode;
  }

  public void setMode(BaseMode mode) {
    // The old mode is deactivated before the new one is activated with this view; when mode is
    // null, dispatch drops events.
    if (this.mode != null) this.mode.deactivate();
    this.mode = mode;
    if (mode != null) mode.activate(this);
  }

  public double getZoom() {
    return zoom;
  }

  public void setZoom(double zoom) {
    // Keeps the world point at the middle fixed. Example: width 200, zoom 1 and viewX 0 give
    // centre 100; at zoom 2, viewX becomes 100 - 200/4 = 50.
    Point2D c = getCenter();
    this.zoom = zoom;
    setCenter(c.getX(), c.getY());
  }

  public double getZoomThreshold() {
    return zoomThreshold;
  }

  public double toWorldX(int x) {
    return x / zoom + viewX;
  }

  public double toWorldY(int y) {
    return y / zoom + viewY;
  }

  /** The world point at the middle of the component. */
  public Point2D getCenter() {
    return new Point2D.Double(viewX + getWidth() / (2 * zoom), viewY + getHeight() / (2 * zoom));
  }

  public void setCenter(double x, double y) {
    // This is the inverse of getCenter and uses the current zoom, so set zoom first.
    viewX = x - getWidth() / (2 * zoom);
    viewY = y - getHeight() / (2 * zoom);
    repaint();
  }

  /** The world point of the last mouse event. */
  public Point2D getLastPoint() {
    return lastPoint;
  }

  public boolean isGridMode() {
    return gridMode;
  }

  public void setGridMode(boolean on) {
    gridMode = on;
  }

  public double getGridResolution() {
    return gridResolution;
  }

  public void setGridResolution(double r) {
    gridResolution = r;
  }

  public Component getCanvasComponent() {
    return this;
  }

  /** Shows d over the graph (world coordinates). */
  public void addDrawable(Drawable d) {
    drawables.add(d);
    repaint();
  }

  public void removeDrawable(Drawable d) {
    drawables.remove(d);
    repaint();
  }

  public void updateView() {
    repaint();
  }

  protected void paintComponent(Graphics g) {
    // Works on a copy, so the scale and translate do not leak into the caller's Graphics; the copy
    // is disposed at the end.
    Graphics2D g2 = (Graphics2D) g.create();
    g2.setColor(getBackground());
    g2.fillRect(0, 0, getWidth(), getHeight());
    // Scale followed by translate maps a world point to (world - view) * zoom, which is the
    // inverse of toWorldX and toWorldY.
    g2.scale(zoom, zoom);
    g2.translate(-viewX, -viewY);
    if (graph != null && renderer != null) {
      if (zoom < zoomThreshold) renderer.paintSloppy(g2, graph);
      else renderer.paint(g2, graph);
    }
    for (int i = 0; i < drawables.size(); i++) ((Drawable) drawables.get(i)).paint(g2);
    g2.dispose();
  }
}
