/*
 * A list renderer that swallows a ClassCastException from setting or painting text only when the
 * current text passes HtmlToolTip's HTML test; any other such exception is rethrown. Tooltips are
 * HtmlToolTip instances bound to this renderer.
 */
package app.ui;

import java.awt.Graphics;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JToolTip;

/**
 * Ignores ClassCastExceptions raised while setting or painting text that
 * HtmlToolTip.isHtmlText accepts.
 */
class SafeListCellRenderer extends DefaultListCellRenderer {

   // ------------------------------------------------------------------

   public SafeListCellRenderer() {
      super();
   }

   // ------------------------------------------------------------------ access methods

   public void setText( String text ) {
      try {
         super.setText( text );
      }
      catch ( ClassCastException e ) {
         // The test reads getText after the failed call, not the text argument.
         if ( !isHtmlText( getText() ) ) {
            throw e;
         }
      }
   }

   protected void paintComponent( Graphics graphics ) {
      try {
         super.paintComponent( graphics );
      }
      catch ( ClassCastException e ) {
         // Uses the same rule as setText, applied to the text shown when painting fails.
         if ( !isHtmlText( getText() ) ) {
            throw e;
         }
      }
   }

   // ------------------------------------------------------------------ control methods

   public JToolTip createToolTip() {
      JToolTip toolTip = new HtmlToolTip();
      toolTip.setComponent( this );
      return toolTip;
   }

   // ------------------------------------------------------------------ private methods

   static boolean isHtmlText( String text ) {
      return HtmlToolTip.isHtmlText( text );
   }
}
