package app.graph.edit;

import javax.swing.CellEditor;
import javax.swing.event.CellEditorListener;

/** Holds the cell editor of an in-place edit until the editor stops or cancels. */
public class CellEditorHost {
  private final CellEditorListener listener = new CellEditingListener(this);
  private CellEditor editor;

  public void startEditing(CellEditor editor) {
    removeEditor();
    this.editor = editor;
    editor.addCellEditorListener(listener);
  }

  public CellEditor getCellEditor() { return editor; }

  void cellEditingStopped() { removeEditor(); }

  void cellEditingCanceled() { removeEditor(); }

  private void removeEditor() {
    if (editor != null) {
      editor.removeCellEditorListener(listener);
      editor = null;
    }
  }
}
