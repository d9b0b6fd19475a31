/*
 * Checks that the cell factory picks editors and renderers by item kind and that these show values
 * as text. An enum option's combo box lists its options and labels them through a string source,
 * and a combo editor loads options and a listener from its context. A colour shows as hex with an
 * icon, and a file path shows in normalised absolute form.
 */
package app.ui;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ItemListener;
import java.io.File;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Properties;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;

import org.junit.jupiter.api.Test;

class CellKindsTest {
  private final JTable table = new JTable();

  private static String label(Component c) {
    return ((JLabel) c).getText();
  }

  @Test
  void choiceCellsListTheOptionsThroughTheLabels() {
    EnumOptionItem item = new EnumOptionItem("o", "b", new Object[] {"a", "b", "c"});
    Properties texts = new Properties();
    texts.setProperty("o.VALUE.a", "Alpha");
    CellFactory factory = new CellFactory(new PropertiesStringSource(texts));
    ComboBoxCellEditor editor = (ComboBoxCellEditor) factory.getEditor(item);
    // The editor gets the item's context before building its component; the combo then holds all
    // three options and reports c as the edited value.
    editor.setContext(ItemWrapper.create(item));
    JComboBox combo = (JComboBox) editor.getTableCellEditorComponent(table, "c", false, 0, 2);
    assertEquals(3, combo.getItemCount());
    assertEquals("c", editor.getCellEditorValue());
    ListCellRenderer list = combo.getRenderer();
    // Only a has a text, under o.VALUE.a, so it reads Alpha, while b has none and shows as itself.
    assertEquals("Alpha", label(list.getListCellRendererComponent(new JList(), "a", 0, false, false)));
    assertEquals("b", label(list.getListCellRendererComponent(new JList(), "b", 1, false, false)));
    assertEquals("b", label(factory.getRenderer(item).getTableCellRendererComponent(table, "b", false, false, 0, 2)));
  }

  @Test
  void choiceCellsLoadTheOptionsAndListenerOfTheirValue() {
    EnumOptionItem owner = new EnumOptionItem("o", "a", new Object[] {"a"});
    ComboBoxCellEditor editor = new ComboBoxCellEditor(owner, null);
    ItemListener listener = e -> {};
    owner.setProperty(EnumOptionItem.LISTENER_KEY, listener);
    // The proxy implements both interfaces: getValues answers x and y, getOwner returns the option
    // holding the listener, any other boolean call returns true, and every other call returns
    // null.
    editor.setContext((ChildItem) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class[] {ChildItem.class, ValueArray.class}, (proxy, method, args) -> switch (method.getName()) {
          case "getValues" -> new Object[] {"x", "y"};
          case "getOwner" -> owner;
          default -> method.getReturnType() == boolean.class ? true : null;
        }));
    JComboBox combo = (JComboBox) editor.getTableCellEditorComponent(table, "x", false, 0, 2);
    assertEquals(List.of("x", "y"), List.of(combo.getItemAt(0), combo.getItemAt(1)));
    assertEquals(2, combo.getItemCount());
    // The listener stored on the owner under LISTENER_KEY ends up on the combo box.
    assertTrue(List.of(combo.getItemListeners()).contains(listener));
  }

  @Test
  void colourAndPathCellsShowTheirText() {
    ColorOption colour = new ColorOption("c", Color.red, ColorOption.DIALOG);
    CellFactory factory = new CellFactory();
    assertTrue(factory.getEditor(colour) instanceof DialogCellEditor);
    ColorCellRenderer renderer = (ColorCellRenderer) factory.getRenderer(colour);
    renderer.setContext(ItemWrapper.create(colour));
    JLabel shown = (JLabel) renderer.getTableCellRendererComponent(table, Color.red, false, false, 0, 2);
    assertEquals("#ff0000", shown.getText());
    assertNotNull(shown.getIcon());
    // Once the option is undefined, the text is empty and the background takes the undefined
    // colour.
    colour.setUndefined(true);
    shown = (JLabel) renderer.getTableCellRendererComponent(table, Color.red, false, false, 0, 2);
    assertEquals("", shown.getText());
    assertEquals(UiDefaults.undefinedColor(), shown.getBackground());

    File file = new File("some/dir/../file.txt");
    ObjectValue path = new ObjectValue("p", file);
    CellRenderer text = (CellRenderer) factory.getRenderer(path);
    assertTrue(factory.getEditor(path) instanceof DefaultItemEditor);
    text.setContext(ItemWrapper.create(path));
    // The path is shown absolute with .. resolved, so some/dir/../file.txt reads as some/file.txt.
    assertEquals(new File("some/file.txt").getAbsolutePath(),
        label(text.getTableCellRendererComponent(table, file, false, false, 0, 2)));
  }
}
