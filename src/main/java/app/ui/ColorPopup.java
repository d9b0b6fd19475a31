/*
 * Builds a popup menu that holds an ItemPicker grid of colours and a text line below it. The
 * colours are the shared recent list, newest first, followed by the fixed palette without
 * duplicates. A picked colour reaches the listener through commit, and hiding the menu also tells
 * the listener.
 */
package app.ui;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Popup palette of colours, the recently used ones first; a picked colour goes to the listener.
 */
final class ColorPopup implements PopupMenuListener {
  /**
   * Shared by all popups; addRecentColor keeps the newest colour at index 0 and holds at most
   * RECENT_MAX entries.
   */
  private static final List recent = new ArrayList();
  private static final int RECENT_MAX = 8;
  private static final Color[] PALETTE = {Color.black, Color.darkGray, Color.gray, Color.lightGray, Color.white,
      Color.red, Color.orange, Color.yellow, Color.green, Color.cyan, Color.blue, Color.magenta, Color.pink};

  private final JPopupMenu menu = new JPopupMenu();
  private final JLabel tip = new JLabel(" ");
  private final ItemPicker picker;
  private PopupListener listener;

  /** Compact mode draws smaller swatches. */
  ColorPopup(ColorOption option, JComponent anchor, StringSource context) {
    // This is a snapshot of the recent list, so a colour added later appears only in popups built
    // afterwards.
    List colors = new ArrayList(recent);
    // Palette colours already among the recent ones are skipped; with recent [red, teal], the list
    // is red, teal, then black onward with red left out.
    for (Color c : PALETTE) if (!colors.contains(c)) colors.add(c);
    picker = new ItemPicker(this, colors.toArray(), option.isCompactMode() ? 10 : 16, context, anchor.getLocale());
    menu.add(picker);
    menu.add(tip);
    menu.addPopupMenuListener(this);
  }

  JPopupMenu getPopupMenu() {
    return menu;
  }

  void setListener(PopupListener listener) {
    this.listener = listener;
  }

  void setColor(Color color) {
    picker.getModel().setSelectedItem(color);
  }

  /** Shows the colour under the pointer below the palette. */
  void showTip(Object hovered) {
    // A single space keeps one line of text in the label when nothing is under the pointer.
    tip.setText(hovered == null ? " " : new ColorIcon(ValueUtil.toColor(hovered)).toString());
  }

  void commit(Object color) {
    // A null pick, or no listener, is ignored.
    if (listener != null && color != null) listener.valueChosen(menu, color);
  }

  static void addRecentColor(Color color) {
    if (color == null) return;
    // Removing first moves a colour that is already present to the front instead of listing it
    // twice. With nine entries after the insert, index 8 is dropped, leaving eight.
    recent.remove(color);
    recent.add(0, color);
    if (recent.size() > RECENT_MAX) recent.remove(RECENT_MAX);
  }

  public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
  }

  public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
    if (listener != null) listener.popupHidden();
  }

  public void popupMenuCanceled(PopupMenuEvent e) {
  }
}
