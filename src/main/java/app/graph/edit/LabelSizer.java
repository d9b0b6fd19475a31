/*
 * Measures a label's text with its font and stores the result as the label's content size.
 */
package app.graph.edit;

import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

/** Measures the text and icon of a label. */
public class LabelSizer {
  public static final LabelSizer instance = new LabelSizer();

  public void measure(GraphObject label, FontRenderContext frc) {
    // With no context given, an identity-transform context with antialiasing and fractional
    // metrics is used.
    if (frc == null) frc = new FontRenderContext(null, true, true);
    double w = 0;
    double h = 0;
    if (label.text.length() > 0) {
      Rectangle2D r = label.font.getStringBounds(label.text, frc);
      w = r.getWidth();
      h = r.getHeight();
    }
    // The icon sits beside the text: text 40x12 with a 16x16 icon gives 56x16.
    if (label.icon != null) {
      w += label.icon.getIconWidth();
      h = Math.max(h, label.icon.getIconHeight());
    }
    label.setContentSize(w, h);
  }
}
