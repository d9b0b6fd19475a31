/*
 * Lays out an array of Color items as a grid of square swatches, eight per row, each swatch cell
 * pixels wide. A DefaultComboBoxModel over the same array holds the selection, and commitSelection
 * hands that selection to the popup. The static accessors let the tooltip mouse listener read and
 * set the hovered item, and fetch the popup, string source and locale it needs for tips. Painting
 * frames the hovered or selected swatch in red and every other swatch in gray.
 */
package app.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Locale;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComponent;

/**
 * A grid of colour swatches, eight a row; a click picks the swatch under the pointer.
 */
final class ItemPicker extends JComponent {
  private static final int COLUMNS = 8;
  private final ColorPopup popup;
  private final Object[] items;
  private final int cell;
  private final DefaultComboBoxModel model;
  private final StringSource context;
  private final Locale locale;
  private Object hovered;

  ItemPicker(ColorPopup popup, Object[] items, int cell, StringSource context, Locale locale) {
    this.popup = popup;
    this.items = items;
    this.cell = cell;
    this.context = context;
    this.locale = locale;
    model = new DefaultComboBoxModel(items);
    TooltipMouseListener listener = new TooltipMouseListener(this);
    addMouseListener(listener);
    addMouseMotionListener(listener);
    // The row count rounds up: 10 items with cell 20 give (10+7)/8 = 2 rows, so the component is
    // 160 by 40 pixels.
    setPreferredSize(new Dimension(COLUMNS * cell, (items.length + COLUMNS - 1) / COLUMNS * cell));
  }

  /** The item at (x, y), or null between or past the swatches. */
  Object itemAt(int x, int y) {
    if (x < 0 || y < 0 || x >= COLUMNS * cell) return null;
    // The index is row-major: x 45, y 25 and cell 20 give 1*8+2 = 10. A y below the last row gives
    // an index past the array, so the result is null.
    int index = y / cell * COLUMNS + x / cell;
    return index < items.length ? items[index] : null;
  }

  DefaultComboBoxModel getModel() {
    return model;
  }

  void commitSelection() {
    popup.commit(model.getSelectedItem());
  }

  protected void paintComponent(Graphics g) {
    for (int i = 0; i < items.length; i++) {
      int x = i % COLUMNS * cell, y = i / COLUMNS * cell;
      g.setColor((Color) items[i]);
      g.fillRect(x + 1, y + 1, cell - 2, cell - 2);
      g.setColor(items[i] == hovered || items[i].equals(model.getSelectedItem()) ? Color.red : Color.gray);
      g.drawRect(x, y, cell - 1, cell - 1);
    }
  }

  static void setHovered(ItemPicker picker, Object item) {
    picker.hovered = item;
  }

  static Object getHovered(ItemPicker picker) {
    return picker.hovered;
  }

  static ColorPopup getTipProvider(ItemPicker picker) {
    return picker.popup;
  }

  static StringSource getTipContext(ItemPicker picker) {
    return picker.context;
  }

  static Locale getTipLocale(ItemPicker picker) {
    return picker.locale;
  }
}
