/*
 * Read and write access to a boolean selection state.
 */
package app.ui;

public interface Selectable {
   boolean isSelected();

   void setSelected( boolean selected );
}
