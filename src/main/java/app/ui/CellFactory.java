package app.ui;

import java.awt.Color;
import java.io.File;
import java.util.Properties;

import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * The default renderer and editor factory of the option table, with its label provider; also
 * holds the table's attribute keys.
 */
public class CellFactory {
  /** Item or editor attribute: the Component a dialog is placed against (DialogPlacement.relativeToCell). */
  public static final String tableAnchorKey = "ItemEditor.tableAnchor";
  /** Item, editor or model attribute: the DialogPlacement of dialogs. */
  public static final String placementKey = "ItemEditor.placement";
  /** Item property: a TableCellEditor used for this item instead of the factory's. */
  public static final String CELL_EDITOR_KEY = "TableEditor.cellEditor";
  /** Item property: the text shown in the info pane when the item is selected. */
  public static final String INFO_KEY = "TableEditor.info";
  public static final String LAYOUT_KEY = "TableEditor.layout";
  /** Boolean: show item names as they are, without the label provider. */
  public static final String SUPPRESS_KEY = "TableEditor.rawNames";
  public static final String COLOR_SCHEME_KEY = "TableEditor.colorScheme";

  private final StringSource labels;

  /** A factory whose labels are the item names themselves. */
  public CellFactory() {
    this(new PropertiesStringSource(new Properties()));
  }

  public CellFactory(StringSource labels) {
    this.labels = labels;
  }

  StringSource getLabelProvider() {
    return labels;
  }

  /** Colours, text and paths, or any other value (choices too) through the label provider. */
  TableCellRenderer getRenderer(OptionItem item) {
    Object value = item.getValue();
    if (item instanceof ColorOption || value instanceof Color) return new ColorCellRenderer();
    if (!(item instanceof EnumOptionItem) && (value instanceof String || value instanceof File)) return new CellRenderer();
    return new ValueRenderer(item, labels);
  }

  /** A choice list, a colour dialog, a number field or a text field; none for read-only items. */
  TableCellEditor getEditor(OptionItem item) {
    Object value = item.getValue();
    if (!item.isValueEditable()) return null;
    if (item instanceof EnumOptionItem) return new ComboBoxCellEditor((EnumOptionItem) item, labels);
    if (item instanceof ColorOption || value instanceof Color) return new DialogCellEditor();
    if (value instanceof Number) return new NumberCellEditor(new DoubleDocument(null));
    return new DefaultItemEditor();
  }

  /** Lets the combo box edit inside a table cell. */
  static void prepare(JComboBox combo) {
    combo.putClientProperty("JComboBox.isTableCellEditor", Boolean.TRUE);
  }

  static JTextField newTextField() {
    return new JTextField();
  }

  static ColorScheme createColorScheme() {
    return new ColorScheme();
  }
}
