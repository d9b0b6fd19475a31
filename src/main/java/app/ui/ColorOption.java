package app.ui;

import java.awt.Color;

/**
 * Option item holding a colour; its mode tells the colour editor to offer a popup palette or the
 * chooser dialog.
 */
public class ColorOption extends ObjectValue {
  public static final int DIALOG = 0, POPUP = 1, INLINE = 2, COMPACT = 3;

  private final int mode;

  public ColorOption(String name, Color value, int mode) {
    super(name, value);
    this.mode = mode;
    setValueClass(Color.class);
  }

  public String getTypeName() {
    return "Color";
  }

  boolean isPopupMode() {
    return mode == POPUP;
  }

  boolean isInlineMode() {
    return mode == INLINE;
  }

  boolean isCompactMode() {
    return mode == COMPACT;
  }
}
