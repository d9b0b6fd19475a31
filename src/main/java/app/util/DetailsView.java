package app.util;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * A message panel: a label, a short text and long details that can be shown or hidden.
 */
public class DetailsView extends JPanel {
	private final JScrollPane details;
	private final JButton okButton;
	private final JButton toggleButton;
	private JDialog dialog;

	/**
	 * @param toggleable whether a button shows and hides the details (else they are always shown)
	 */
	public DetailsView(String label, String shortText, String longText, boolean toggleable) {
		super(new BorderLayout(4, 4));
		JPanel top = new JPanel(new BorderLayout());
		top.add(new JLabel(label), BorderLayout.NORTH);
		top.add(new JLabel(shortText), BorderLayout.CENTER);
		add(top, BorderLayout.NORTH);
		JTextArea text = new JTextArea(longText, 10, 50);
		text.setEditable(false);
		details = new JScrollPane(text);
		details.setVisible(!toggleable);
		add(details, BorderLayout.CENTER);
		okButton = new JButton(new OkAction(this));
		toggleButton = toggleable ? new JButton(new ToggleDetailsAction(this)) : null;
	}

	/** Shows the view in a modal dialog with OK (and details) buttons. */
	void showDialog(Component parent, int messageType, String title) {
		Object[] options = toggleButton != null ? new Object[] {okButton, toggleButton} : new Object[] {okButton};
		JOptionPane pane = new JOptionPane(this, messageType, JOptionPane.DEFAULT_OPTION, null, options, okButton);
		dialog = pane.createDialog(parent, title);
		dialog.setResizable(true);
		dialog.setVisible(true);
		dialog.dispose();
		dialog = null;
	}

	static void okPressed(DetailsView view, ActionEvent e) {
		if (view.dialog != null) {
			view.dialog.setVisible(false);
		}
	}

	public boolean isDetailsVisible() {
		return details.isVisible();
	}

	void setDetailsVisible(boolean visible) {
		details.setVisible(visible);
		if (dialog != null) {
			dialog.pack();
		}
	}
}
