/*
 * Resets through the host: the updating flag is switched off first, then a new OptionNode built
 * from two nulls is applied.
 */
package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class ResetAction extends AbstractAction {

   // ------------------------------------------------------------------ instance variables

   private final ActionHost owner;

   // ------------------------------------------------------------------ constructors

   public ResetAction( ActionHost owner, String name ) {
      super( name );
      this.owner = owner;
   }

   // ------------------------------------------------------------------ control methods

   public void actionPerformed( ActionEvent e ) {
      owner.setUpdating( false );

      OptionNode fake = new OptionNode( null, null );
      owner.apply( fake );
   }

}
