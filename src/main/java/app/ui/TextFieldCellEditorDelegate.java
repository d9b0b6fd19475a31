package app.ui;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

class TextFieldCellEditorDelegate extends DefaultCellEditor.EditorDelegate {

   // ------------------------------------------------------------------ instance variables

   private final NumberCellEditor editor;
   private final JTextField textField;

   // ------------------------------------------------------------------ constructors

   TextFieldCellEditorDelegate( NumberCellEditor editor, JTextField textField ) {
      // EditorDelegate is an inner class of DefaultCellEditor, so editor serves as its enclosing
      // instance.
      editor.super();
      this.editor = editor;
      this.textField = textField;
   }

   // ------------------------------------------------------------------ control methods

   public void setValue( Object value ) {
      String s = editor.getFormatter().format( value, Double.class );
      // A null formatted result shows as empty text.
      textField.setText( s != null ? s : "" );
   }

   public Object getCellEditorValue() {
      // Returns the raw text, not a parsed number.
      return textField.getText();
   }

}
