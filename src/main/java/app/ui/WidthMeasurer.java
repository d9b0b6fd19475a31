package app.ui;

import java.awt.Component;

/**
 * Gives the width a component needs at least.
 */
interface WidthMeasurer {
  int minimumWidth(Component component);
}
