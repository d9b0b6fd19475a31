/*
 * A property listener that re-evaluates a condition on an owner node and pushes the boolean,
 * inverted if asked, into a ChildItem through ValueApplier. Both owner and item are held weakly.
 * Once the item is collected, the next event removes this listener from an Observable source's
 * "value" listeners.
 */
package app.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.ref.WeakReference;

final class WeakItemListener implements PropertyChangeListener {

   // ------------------------------------------------------------------ instance variables

   private final WeakReference targetRef;
   private final WeakReference ownerRef;
   private final Filter condition;
   private final boolean invert;

   // ------------------------------------------------------------------ constructors

   public WeakItemListener( OptionTreeNode owner, ChildItem item, Filter condition, boolean invert ) {
      this.ownerRef = new WeakReference( owner );
      this.targetRef = new WeakReference( item );
      this.condition = condition;
      this.invert = invert;
   }

   // ------------------------------------------------------------------ control methods

   public void propertyChange( PropertyChangeEvent event ) {
      ChildItem item = ( ChildItem ) targetRef.get();
      if ( item == null ) {
         Object source = event.getSource();
         if ( source instanceof Observable ) {
            ( ( Observable ) source ).removePropertyChangeListener( "value", this );
         }
         return;
      }

      OptionTreeNode owner = ( OptionTreeNode ) ownerRef.get();
      // A collected owner only skips the update; the listener stays registered.
      if ( owner != null ) {
         update( owner, item );
      }
   }

   public void update( OptionTreeNode owner, ChildItem item ) {
      // With invert true, a matching condition gives the item false.
      boolean val = condition.matches( owner );
      new ValueApplier( invert ? !val : val ).visit( item );
   }

}
