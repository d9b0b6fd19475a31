package app.ui;

import javax.swing.DefaultCellEditor;

/**
 * Text field cell editor; the item converts the text it is given.
 */
class DefaultItemEditor extends DefaultCellEditor {
  DefaultItemEditor() {
    super(CellFactory.newTextField());
  }
}
