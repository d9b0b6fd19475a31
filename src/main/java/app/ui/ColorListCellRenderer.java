/*
 * Renders a Color in a list as a ColorIcon swatch, with text taken from the icon's toString. The
 * public setText and setIcon do nothing, so the default rendering cannot overwrite them, and only
 * the super calls made here change them.
 */
package app.ui;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JList;

public class ColorListCellRenderer extends DefaultListCellRenderer {

   // ------------------------------------------------------------------ constructors

   public ColorListCellRenderer() {
      super();
      super.setIcon( new ColorIcon( null ) );
   }

   // ------------------------------------------------------------------ access methods

   // Text and icon are only set by this renderer itself, through super.
   public void setText( String text ) {}

   public void setIcon( Icon icon ) {}

   // ------------------------------------------------------------------ control methods

   public Component getListCellRendererComponent( JList list, Object color, int index, boolean selected, boolean hasFocus ) {
      Component result = super.getListCellRendererComponent( list, color, index, selected, hasFocus );

      // The constructor installs one icon, and it is reused for every cell with only its colour
      // reset. A value that is not a Color or null fails the cast.
      ColorIcon icon = ( ColorIcon ) getIcon();
      icon.setColor( ( Color ) color );

      // super.getListCellRendererComponent calls the overridden no-op setText, so the text has to
      // be written through super here.
      super.setText( icon.toString() );

      return result;
   }

}
