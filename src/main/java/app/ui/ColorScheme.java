package app.ui;

import java.awt.Color;

/**
 * Colours of an option table and its info pane; a null colour means the default.
 */
public class ColorScheme {
  public Color infoBackground, infoForeground, infoSelectionBackground, infoSelectionForeground;
  public Color tableBackground, tableForeground, tableSelectionBackground, tableSelectionForeground;
  public Color gridColor, viewportBackground;
}
