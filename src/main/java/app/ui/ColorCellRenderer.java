package app.ui;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * Cell renderer that uses an inner delegate to do the actual painting.
 * The Background and Foreground of the renderer depend on the selection
 * state and on whether the item is blank.
 */
public class ColorCellRenderer extends ColorListCellRenderer implements TableCellRenderer, ItemHolder {

   // ------------------------------------------------------------------ instance variables

   private DefaultTableCellRenderer delegate = new DefaultTableCellRenderer();

   /**
    * Must be set through setContext before rendering, since the is* methods dereference it.
    */
   private ChildItem item;

   // ------------------------------------------------------------------ constructors

   /**
    * Constructor for ColorCellRenderer.
    */
   public ColorCellRenderer() {
      super();
      delegate = new DefaultTableCellRenderer();
      // Uses super because the inherited setIcon ignores calls.
      super.setIcon( new ColorIcon( OptionItem.DEFAULT_COLOR ) );
   }

   // ------------------------------------------------------------------ control methods

   public Component getTableCellRendererComponent( JTable table, Object value, boolean selected, boolean hasFocus, int row, int column ) {
      boolean undefined = isBlank();

      Color color = ValueUtil.toColor( value );
      ( ( ColorIcon ) getIcon() ).setColor( color );

      // A blank item shows no text and no icon.
      delegate.getTableCellRendererComponent( table, undefined ? "" : ColorText.format( color, isTrimmed(), isDimmed() ),
                                              selected, hasFocus, row, column );
      delegate.setIcon( undefined ? null : this.getIcon() );
      // The enabled look follows the item's editability.
      delegate.setEnabled( isEditable() );

      if ( selected ) {
         delegate.setForeground( table.getSelectionForeground() );
         delegate.setBackground( table.getSelectionBackground() );

         // With OptionItem.FLAG set, a selected cell is painted in the unselected colours, so selection
         // is not shown.
         if ( OptionItem.FLAG ) {
            delegate.setForeground( table.getForeground() );
            delegate.setBackground( undefined ? UiDefaults.undefinedColor() : table.getBackground() );
         }
      }
      else {
         delegate.setForeground( table.getForeground() );
         delegate.setBackground( undefined ? UiDefaults.undefinedColor() : table.getBackground() );
      }

      return delegate;
   }

   protected boolean isDimmed() {
      return ColorAlpha.isDimmed( item.getValue() );
   }

   protected boolean isEditable() {
      return item.isEditableItem();
   }

   protected boolean isTrimmed() {
      return ColorAlpha.isTrimmed( item.getValue() );
   }

   protected boolean isBlank() {
      return item.isUndefined();
   }

   // ------------------------------------------------------------------ ItemHolder interface

   public ChildItem getContext() {
      return item;
   }

   public void setContext( ChildItem item ) {
      this.item = item;
   }

}
