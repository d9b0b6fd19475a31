/*
 * Stores a label, short and long texts, parent component, message type and title at construction,
 * and only when run builds a DetailsView from the label and texts and shows it as a dialog over
 * the parent.
 */
package app.util;

import java.awt.Component;

/**
 * Shows a DetailsView dialog.
 */
public class DialogRunner implements Runnable{
	private final String label;
	private final String shortText;
	private final String longText;
	private final Component parent;
	private final int messageType;
	private final String dialogTitle;
	
	public DialogRunner(String label, String shortText, String longText,
			Component parent, int messageType, String title){
		this.label = label;
		this.shortText = shortText;
		this.longText = longText;
		this.parent = parent;
		this.messageType = messageType;
		this.dialogTitle = title;
	}
	
	/**
	 * Each run creates a new DetailsView, so running the same instance twice shows two separate
	 * dialogs.
	 */
	public void run(){
		DetailsView view = new DetailsView(label, shortText, longText, true);
		view.showDialog(parent, this.messageType, this.dialogTitle);
	}
}
