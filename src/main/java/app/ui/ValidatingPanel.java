/*
 * A JPanel that stops revalidation at itself and caches its minimum and preferred sizes the first
 * time they are computed.
 */
package app.ui;

import java.awt.Dimension;
import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * Panel that is a validate root and caches its minimum and preferred sizes.
 */
final class ValidatingPanel extends JPanel {

   // ------------------------------------------------------------------ instance variables

   private Dimension minimumSizeCache;
   private Dimension preferredSizeCache;

   // ------------------------------------------------------------------ constructors

   public ValidatingPanel() {
      super();
   }

   public ValidatingPanel( boolean isDoubleBuffered ) {
      super( isDoubleBuffered );
   }

   public ValidatingPanel( LayoutManager layout ) {
      super( layout );
   }

   public ValidatingPanel( LayoutManager layout, boolean isDoubleBuffered ) {
      super( layout, isDoubleBuffered );
   }

   // ------------------------------------------------------------------ control methods

   public boolean isValidateRoot() {
      // Returning true makes revalidate calls from inside this panel validate from here rather
      // than from an ancestor.
      return true;
   }

   public Dimension getMinimumSize() {
      if ( minimumSizeCache == null ) {
         // Nothing clears this cache, so later changes to children or layout do not change the
         // minimum size reported.
         minimumSizeCache = super.getMinimumSize();
      }
      return minimumSizeCache;
   }

   public Dimension getMaximumSize() {
      return super.getMaximumSize();
   }

   public Dimension getPreferredSize() {
      // Computed once. Only setPreferredSize clears it, so adding children leaves the cached value
      // in place.
      if ( preferredSizeCache == null ) {
         preferredSizeCache = super.getPreferredSize();
      }
      return preferredSizeCache;
   }

   public void setPreferredSize( Dimension preferredSize ) {
      // Clearing first means the next getPreferredSize computes again and picks up the newly set
      // size.
      preferredSizeCache = null;
      super.setPreferredSize( preferredSize );
   }

}
