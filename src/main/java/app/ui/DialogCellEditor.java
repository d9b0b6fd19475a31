/*
 * Edits a colour cell as a left-aligned button that shows a swatch and the colour's text; pressing
 * it opens an application-modal dialog with a chooser that keeps alpha. The colour read when
 * editing starts seeds the chooser. OK stores the chosen colour and stops editing, and the dialog
 * field stops a second press from building another dialog.
 */
package app.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.table.TableCellEditor;

/**
 * Colour cell editor: the cell becomes a button that opens a modal chooser dialog, placed as the
 * item's DialogPlacement says.
 */
class DialogCellEditor extends AbstractCellEditor implements TableCellEditor, ItemHolder, ActionListener {
  private final JButton button = new JButton();
  private final ColorIcon icon = new ColorIcon(null);
  /**
   * Set through ItemHolder; here it only supplies the option item that decides where the dialog
   * goes.
   */
  private ChildItem context;
  private JTable table;
  private Color color;
  private JDialog dialog;

  DialogCellEditor() {
    button.setIcon(icon);
    button.setHorizontalAlignment(SwingConstants.LEFT);
    button.addActionListener(this);
  }

  public ChildItem getContext() {
    return context;
  }

  public void setContext(ChildItem context) {
    this.context = context;
  }

  public Object getCellEditorValue() {
    return color;
  }

  public Component getTableCellEditorComponent(JTable table, Object value, boolean selected, int row, int column) {
    this.table = table;
    // Kept as the editor value until OK replaces it.
    color = ValueUtil.toColor(value);
    icon.setColor(color);
    button.setText(icon.toString());
    return button;
  }

  /** Opens the dialog; OK stops editing with the chosen colour, Cancel cancels it. */
  public void actionPerformed(ActionEvent e) {
    // Presses are ignored while the dialog field is set.
    if (dialog != null) return;
    // Black seeds the chooser when the cell holds no colour.
    final JColorChooser chooser = new JColorChooser(new AlphaColorSelectionModel(color != null ? color : Color.black));
    dialog = new JDialog(SwingUtilities.getWindowAncestor(button), "", Dialog.ModalityType.APPLICATION_MODAL);
    JButton ok = new JButton(UIManager.getString("ColorChooser.okText"));
    JButton cancel = new JButton(UIManager.getString("ColorChooser.cancelText"));
    ok.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ev) {
        // The colour is stored before stopCellEditing, so getCellEditorValue returns the chosen
        // colour. The field is cleared so that a later press can open a new dialog.
        color = chooser.getColor();
        dialog.dispose();
        releaseDialog(DialogCellEditor.this);
        stopCellEditing();
      }
    });
    cancel.addActionListener(new DialogCloseListener(this, dialog));
    JPanel buttons = new JPanel();
    buttons.add(ok);
    buttons.add(cancel);
    dialog.getContentPane().add(chooser, BorderLayout.CENTER);
    dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
    dialog.pack();
    // Without a context the dialog is not placed.
    if (context != null) DialogPlacement.placeWindow(context.getOptionItem(), table, dialog);
    // Blocks until the dialog closes, because it is modal.
    dialog.setVisible(true);
  }

  static void releaseDialog(DialogCellEditor editor) {
    editor.dialog = null;
  }
}
