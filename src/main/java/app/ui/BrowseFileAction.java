/*
 * Handles the browse button of a FileChooserControl: the owner creates and configures a chooser
 * and shows it, and on approval the chosen path goes into the owner's text field. Each step goes
 * through the owner, in the order createChooser, configure, showDialog, then notifyChanged and
 * finish.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JFileChooser;

import app.util.Log;

class BrowseFileAction implements ActionListener {

   // ------------------------------------------------------------------ instance variables

   private final FileChooserControl owner;

   // ------------------------------------------------------------------ constructors

   BrowseFileAction( FileChooserControl owner ) {
      super();
      this.owner = owner;
   }

   // ------------------------------------------------------------------ control methods

   public void actionPerformed( ActionEvent e ) {
      JFileChooser chooser = owner.createChooser();
      owner.configure( chooser );

      int result = owner.showDialog( chooser );

      if ( result == JFileChooser.APPROVE_OPTION ) {
         File file = null;
         try {
            file = chooser.getSelectedFile();
            // A selection that does not exist is replaced by its parent directory before the path
            // is stored.
            if ( !file.exists() ) {
               file = file.getParentFile();
            }

            // getCanonicalPath can throw IOException. owner.toStoredPath converts the path before
            // it reaches the text field.
            owner.textControl().getTextField().setText( owner.toStoredPath( file.getCanonicalPath() ) );
         }
         catch ( IOException ex ) {
            // On an IOException the field keeps its old text, but notifyChanged below still runs.
            Log.warn( "file problem: " + ex );
         }
         owner.notifyChanged();
      }

      // finish runs after every dialog result, whether it was approved or not.
      owner.finish();
   }

}
