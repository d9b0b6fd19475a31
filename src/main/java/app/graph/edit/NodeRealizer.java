/*
 * Holds the box of one node: position, size, colours, visibility, selection and its labels. Moves
 * and resizes go through setSize, which calls boundsChanged so the owning view graph hears of the
 * move while the realizer is attached and its toggle is on. paint draws the fill, the outline,
 * each label and then selection handles; paintSloppy only fills the box. The copy constructor
 * makes a detached realizer that keeps the geometry, colours, visibility and label texts.
 */
package app.graph.edit;

import app.graph.Node;
import app.layout.NodeLayout;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

/** The node realizer: the box of a node in a view graph, its labels, colours and selection. */
public class NodeRealizer implements NodeLayout {
  /** Obfuscator flags (one flag under four names); they stay false. */
  public static boolean enabled;
  /**
   * Read by OutEdgeStep and InEdgeStep at the start of each step; when set, those steps stop
   * without collecting any edge.
   */
  public static boolean abortLoops;
  public static boolean pedantic;
  public static boolean strictActivation;
  /**
   * Switches off the move notification in boundsChanged while it is disabled.
   */
  private final app.render.font.Toggle toggle = new app.render.font.Toggle();

  double x;
  double y;
  double width = 30;
  double height = 30;
  private boolean selected;
  private boolean visible = true;
  private Color fillColor = new Color(204, 204, 255);
  private Color lineColor = Color.black;
  private final List labels = new ArrayList();
  ViewGraph graph;
  Node node;

  public NodeRealizer() {
  }

  /**
   * Selection, graph and node are not copied, so the copy starts detached, and the setFrame call
   * below notifies no one.
   */
  public NodeRealizer(NodeRealizer source) {
    setFrame(source.x, source.y, source.width, source.height);
    fillColor = source.fillColor;
    lineColor = source.lineColor;
    visible = source.visible;
    for (int i = 0; i < source.getLabelCount(); i++) {
      NodeLabel label = createLabel();
      label.setText(source.getLabel(i).getText());
      addLabel(label);
    }
  }

  public NodeRealizer createCopy() {
    return new NodeRealizer(this);
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public double getWidth() {
    return width;
  }

  public double getHeight() {
    return height;
  }

  public double getCenterX() {
    return x + width / 2;
  }

  public double getCenterY() {
    return y + height / 2;
  }

  public void setLocation(double x, double y) {
    this.x = x;
    this.y = y;
    boundsChanged();
  }

  public void setSize(double width, double height) {
    this.width = width;
    this.height = height;
    boundsChanged();
  }

  public void setFrame(double x, double y, double width, double height) {
    this.x = x;
    this.y = y;
    // x and y are set directly and setSize then notifies once for the whole frame change, instead
    // of once for the move and once for the resize.
    setSize(width, height);
  }

  public Rectangle2D.Double getBounds() {
    return new Rectangle2D.Double(x, y, width, height);
  }

  /** Sets r to these bounds when r is empty (negative size), else grows r by them. */
  public void calcBounds(Rectangle2D r) {
    if (r.getWidth() < 0 || r.getHeight() < 0) r.setRect(x, y, width, height);
    else r.add(getBounds());
  }

  /** Tells the edges at the node that their end moved, unless the toggle is off. */
  void boundsChanged() {
    // Notifies only once the realizer is attached to both a graph and a node.
    if (graph != null && node != null && toggle.isEnabled()) graph.nodeMoved(node);
  }

  public app.render.font.Toggle getToggle() {
    return toggle;
  }

  public boolean contains(double px, double py) {
    return px >= x && py >= y && px <= x + width && py <= y + height;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public boolean isVisible() {
    return visible;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  /** The node this realizer shows, or null. */
  public Node getTarget() {
    return node;
  }

  public NodeLabel createLabel() {
    return new NodeLabel();
  }

  public void addLabel(NodeLabel label) {
    // Setting the owner lets NodeLabel.getBounds centre the label on this node; the same label
    // added twice is listed twice.
    label.owner = this;
    labels.add(label);
  }

  public int getLabelCount() {
    return labels.size();
  }

  public NodeLabel getLabel(int i) {
    return (NodeLabel) labels.get(i);
  }

  public void paint(Graphics2D g) {
    if (!visible) return;
    Rectangle2D r = getBounds();
    g.setColor(fillColor);
    g.fill(r);
    g.setColor(lineColor);
    g.draw(r);
    // Labels are painted over the fill in the order they were added, and the selection handles go
    // on top of them.
    for (int i = 0; i < labels.size(); i++) getLabel(i).paint(g);
    if (selected) {
      // Handles are 4x4 squares centred on the top-left and bottom-right corners: x=10, width=30
      // gives squares spanning 8 to 12 and 38 to 42.
      g.fill(new Rectangle2D.Double(x - 2, y - 2, 4, 4));
      g.fill(new Rectangle2D.Double(x + width - 2, y + height - 2, 4, 4));
    }
  }

  /**
   * A cheaper paint that only fills the box, leaving out the outline, labels and selection
   * handles.
   */
  public void paintSloppy(Graphics2D g) {
    if (!visible) return;
    g.setColor(fillColor);
    g.fill(getBounds());
  }
}
