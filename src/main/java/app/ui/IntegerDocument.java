package app.ui;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Text document that takes digits only, and a minus sign when negative numbers are allowed.
 */
class IntegerDocument extends PlainDocument {
  private boolean negative;

  void setNegative(boolean negative) {
    this.negative = negative;
  }

  boolean accepts(char c) {
    return Character.isDigit(c) || negative && c == '-';
  }

  /** Text with any other character is refused as a whole. */
  public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {
    if (text == null) return;
    for (int i = 0; i < text.length(); i++) if (!accepts(text.charAt(i))) return;
    super.insertString(offset, text, attributes);
  }
}
