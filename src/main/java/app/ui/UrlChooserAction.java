/*
 * Runs the URL editor's file chooser, which UrlOptionEditor's static helpers create, position and
 * show. An approved file is turned into a URL and written to the text field through the editor's
 * converter.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URL;

import javax.swing.JFileChooser;

import app.util.Log;

class UrlChooserAction 
    implements ActionListener {

    private final UrlOptionEditor owner;

    UrlChooserAction(final UrlOptionEditor edit) {
	owner = edit;
    }

    public void actionPerformed(final ActionEvent event) {
	final JFileChooser chooser = 
	    UrlOptionEditor.createChooser(owner);
	UrlOptionEditor.setChooserDirectory(owner, chooser);
    
	if (UrlOptionEditor.showChooserDialog(owner, chooser) ==
					 JFileChooser.APPROVE_OPTION) {
	    try {
		final URL url = 
		    chooser.getSelectedFile().toURL();
		UrlOptionEditor.getTextField(owner)
		      .setText(UrlOptionEditor.getConverter(owner)
				      .convertToString(url, url.getClass()));
	    } catch (final IOException exc) {
		Log.log("file problem: " + exc);
	    }
	    // applySelection runs after every approved dialog, even when URL conversion failed and was
	    // only logged. finishChooser runs whether or not the dialog was approved.
	    UrlOptionEditor.applySelection(owner);
	}
	UrlOptionEditor.finishChooser(owner);
    }
}
