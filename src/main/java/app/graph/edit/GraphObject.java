/*
 * Shared state of labels: text, icon, font, colour, visibility, a cached size and a label model
 * with its parameter. Subclasses supply getBounds, and paint draws the text inside that box. The
 * size is a cache: changing text, icon or font zeroes it, and EdgeLabel re-measures through
 * LabelSizer when both sides are zero.
 */
package app.graph.edit;

import app.geom.OrientedBox;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import javax.swing.Icon;

/** The base of node and edge labels: text, icon, font, size, model and configuration. */
public abstract class GraphObject {
  /**
   * Never null: setText turns null into the empty string, and paint and the edge bounds code call
   * length() on it.
   */
  String text = "";
  Icon icon;
  Font font = new Font("Dialog", Font.PLAIN, 12);
  Color textColor = Color.black;
  boolean visible = true;
  boolean flag = true;
  double width;
  double height;
  Object labelModel;
  Object modelParameter;
  byte model;
  RegisteredConfig currentConfig;
  /**
   * Fallback configuration that updateConfig installs when none is set.
   */
  private final RegisteredConfig defaultConfig = new RegisteredConfig(null, null, "DEFAULT");

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text == null ? "" : text;
    refresh();
  }

  public Icon getIcon() {
    return icon;
  }

  public void setIcon(Icon icon) {
    this.icon = icon;
    refresh();
  }

  public Font getFont() {
    return font;
  }

  public void setFont(Font font) {
    this.font = font;
    refresh();
  }

  public boolean isVisible() {
    return visible;
  }

  public void setVisible(boolean visible) {
    // Unlike the content setters, visibility does not reset the cached size.
    this.visible = visible;
  }

  public void setFlag(boolean flag) {
    this.flag = flag;
  }

  void setContentSize(double width, double height) {
    this.width = width;
    this.height = height;
  }

  public void setLabelModel(Object model, Object parameter) {
    labelModel = model;
    modelParameter = parameter;
  }

  public Object getLabelModel() {
    return labelModel;
  }

  public Object getModelParameter() {
    return modelParameter;
  }

  public void setModelParameter(Object parameter) {
    modelParameter = parameter;
  }

  RegisteredConfig defaultConfig() {
    return defaultConfig;
  }

  /** Re-reads the hooks of the current configuration. */
  void updateConfig() {
    if (currentConfig == null) currentConfig = defaultConfig;
  }

  /** Marks the size stale. */
  void refresh() {
    width = height = 0;
  }

  /** The box of the label in world coordinates. */
  public abstract OrientedBox getBounds();

  public void paint(Graphics2D g) {
    if (!visible || text.length() == 0) return;
    java.awt.geom.Rectangle2D b = getBounds().getBounds();
    g.setFont(font);
    g.setColor(textColor);
    // Draws on a baseline one font descent above the box bottom, so descenders stay inside the
    // box.
    g.drawString(text, (float) b.getX(), (float) (b.getMaxY() - g.getFontMetrics().getDescent()));
  }
}
