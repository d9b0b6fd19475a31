package app.ui;

import javax.swing.JToolTip;
import javax.swing.plaf.basic.BasicHTML;

/**
 * Tool tip of list cells whose text may be HTML.
 */
class HtmlToolTip extends JToolTip {
  static boolean isHtmlText(String text) {
    return BasicHTML.isHTMLString(text);
  }
}
