package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JComponent;
import javax.swing.JFileChooser;

import app.util.Log;

class FileChooserAction 
    implements ActionListener {

    private final FileOptionEditor owner;

    FileChooserAction(final FileOptionEditor edit) {
	owner = edit;
    }

    public void actionPerformed(final ActionEvent event) {
	final JFileChooser chooser = createChooser();
	setChooserDirectory(chooser);
	if (showChooserDialog(chooser) == JFileChooser.APPROVE_OPTION) {
	    try {
		File file = chooser.getSelectedFile();
		// A chosen file that does not exist is replaced by its parent directory; if the canonical
		// path fails, the error is logged and the value stays unchanged.
		file = file.exists() ? file : file.getParentFile();
		owner.setValue(
		    addFilePrefix(file.getCanonicalPath()));
		owner.setUndefined(false);
		owner.textField.requestFocus();
	    } catch (final IOException exc) {
		Log.log("file problem: " + exc);
	    }
	}
    }

    private JFileChooser createChooser() {
	// A chooser stored on the item under FILE_CHOOSER_KEY is reused with its own dialog type and
	// settings; otherwise a fresh open dialog is created.
	final Object value = 
	    owner.item.getAttribute(Settings.FILE_CHOOSER_KEY);
	if (value instanceof JFileChooser)
	    return (JFileChooser) value;
	final JFileChooser chooser = new JFileChooser();
	chooser.setDialogType(JFileChooser.OPEN_DIALOG);
	return chooser;
    }

    String addFilePrefix(final String path) {
	return (Boolean.TRUE.equals(owner.getItem()
			    .getAttribute(
		 "FileOptionItem.prefixFileProtocol")) && 
		       !path.startsWith(
			 "file://") && 
		       path.trim().length() > 0) ? 
	  "file://" + path : 
			  path;
    }

    String stripFilePrefix(final String path) {
	return (Boolean.TRUE.equals(owner.getItem()
			    .getAttribute(
		 "FileOptionItem.prefixFileProtocol")) && 
		       path.startsWith(
			 "file://")) ? 
		  path.substring(7) : 
			  path;
    }

    private void setChooserDirectory(final JFileChooser chooser) {
	final String path = stripFilePrefix(owner.textField.getText());
	if (path.length() > 0) {
	    File file = new File(path);
	    file = file.isDirectory() ? file : 
					file.getParentFile();
	    chooser.setCurrentDirectory(file);
	}
    }

    private int showChooserDialog(final JFileChooser chooser) {
	final JComponent parent = owner.getComponent();
	switch (chooser.getDialogType()) {
	case JFileChooser.OPEN_DIALOG:
	    default:
		return chooser.showOpenDialog(parent);
	case JFileChooser.SAVE_DIALOG:
		return chooser.showSaveDialog(parent);
	case JFileChooser.CUSTOM_DIALOG:
		return chooser.showDialog(parent, 
					chooser.getApproveButtonText());
	}
    }
}
