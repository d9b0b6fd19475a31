/*
 * Uses app.ui only through its public API from another package. It covers building and editing a
 * TablePanel, binding one row to another through ConditionBinder, and applying values via field
 * editors. It also covers constraint translation in ConstrainedGridBagLayout, cell renderers that
 * let their owner paint over them, and ValueBinding. The static table helper is shared with
 * BindingsTest.
 */
package app.ui.use;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import app.ui.*;

/** The package's jobs as a caller in another package writes them. */
class OutsideCallerTest {
  /**
   * Finds the JTable inside a panel; the panel's first child is either the table's scroll pane or
   * a split pane whose left component holds it.
   */
  static JTable table(TablePanel panel) {
    Component c = panel.getPanel().getComponent(0);
    if (c instanceof JSplitPane) c = ((JSplitPane) c).getLeftComponent();
    return (JTable) ((JScrollPane) c).getViewport().getView();
  }

  /**
   * Reads the text of the JTextField that is the editor container's first child.
   */
  private static String text(Container editor) {
    return ((JTextField) editor.getComponent(0)).getText();
  }

  @Test
  void tablePanelEditsAnItemOfTwoGroups() {
    StringOptionItem name = new StringOptionItem("name", "x");
    OptionModel model = new OptionModel().addGroup(new ItemGroup("g1").add(new BooleanValue("b", true)))
        .addGroup(new ItemGroup("g2").add(name));
    model.setAttribute(CellFactory.LAYOUT_KEY, PanelLayout.NO_INFO);
    Properties labels = new Properties();
    labels.setProperty("g2", "Second");
    TablePanel panel = new TablePanel(model, new CellFactory(new PropertiesStringSource(labels)));
    JTable table = table(panel);
    // Rows are the g1 header, b, the g2 header and name; the g2 header shows Second, looked up
    // through the PropertiesStringSource.
    assertEquals(4, table.getRowCount());
    assertEquals("Second", ((JLabel) table.prepareRenderer(table.getCellRenderer(2, 1), 2, 1)).getText());

    assertTrue(table.editCellAt(3, 2));
    ((JTextField) table.getEditorComponent()).setText("y");
    assertTrue(table.getCellEditor().stopCellEditing());
    assertEquals("y", name.getValue());
    // This edit is started only so that cancelEditing has something to drop.
    table.editCellAt(3, 2);
    panel.cancelEditing();
    assertFalse(table.isEditing());
    // Rebuilding with one untitled group leaves only the name row, with no header.
    panel.rebuild(new OptionModel().addGroup(new ItemGroup("").add(name)), null, new CellFactory());
    assertEquals(1, table.getRowCount());
  }

  @Test
  void filterBoundToAnItemFollowsTheItemItReads() {
    BooleanValue source = new BooleanValue("s", false);
    BooleanValue target = new BooleanValue("t", true);
    TablePanel panel = new TablePanel(new OptionModel().addGroup(new ItemGroup("").add(source).add(target)), new CellFactory());
    ConditionBinder binder = new ConditionBinder();
    Filter on = binder.matches(source, (node, cell) -> Boolean.TRUE.equals(cell.getValue()));
    // Row 1 is the target's value cell in an untitled group; the binding sets the target from the
    // source at once, giving false, and follows the source when it changes.
    binder.bind(panel, (ChildItem) table(panel).getValueAt(1, 2), on, false);
    assertEquals(Boolean.FALSE, target.getValue());
    source.setValue(true);
    assertEquals(Boolean.TRUE, target.getValue());
  }

  @Test
  void fieldEditorsApplyValuesToTheirItems() {
    ColorOption color = new ColorOption("c", Color.red, ColorOption.POPUP);
    ColorTriggerEditor colorEditor = ColorTriggerEditor.create(color, null);
    // applyValue writes the colour to the item, and the field shows its hex form.
    colorEditor.applyValue(Color.yellow);
    assertEquals(Color.yellow, color.getValue());
    assertEquals("#ffff00", text(colorEditor.getComponent()));

    ObjectValue count = new ObjectValue("n", 5);
    ItemSettings range = new ItemSettings().set(ItemSettings.MIN, 0).set(ItemSettings.MAX, 10);
    NumberOptionEditor numberEditor = new NumberOptionEditor(count, range, null, null);
    ((JSlider) numberEditor.getComponent().getComponent(1)).setValue(7);
    assertEquals(7, count.getValue());

    StringOptionItem file = new StringOptionItem("f", "");
    FileOptionEditor fileEditor = new FileOptionEditor(file);
    // setValue on the file and URL editors writes the string unchanged to the item.
    fileEditor.setValue("a.txt");
    assertEquals("a.txt", file.getValue());
    assertEquals("a.txt", text(fileEditor.getComponent()));
    StringOptionItem url = new StringOptionItem("u", "");
    UrlOptionEditor urlEditor = new UrlOptionEditor(url);
    urlEditor.setValue("file:/a.txt");
    assertEquals("file:/a.txt", url.getValue());
  }

  @Test
  void constrainedGridBagLayoutTakesOnlySpecs() {
    ConstrainedGridBagLayout layout = new ConstrainedGridBagLayout();
    JPanel panel = new JPanel(layout);
    JLabel label = new JLabel("x");
    ConstraintSpec spec = new ConstraintSpec();
    spec.gridx = 2;
    // The spec's LINE_END comes back as GridBagConstraints.EAST, and a constraint that is not a
    // ConstraintSpec, here a string, throws IllegalArgumentException.
    spec.anchor = ConstraintSpec.LINE_END;
    panel.add(label, spec);
    GridBagConstraints applied = layout.getConstraints(label);
    assertEquals(2, applied.gridx);
    assertEquals(GridBagConstraints.EAST, applied.anchor);
    assertThrows(IllegalArgumentException.class, () -> panel.add(new JLabel(), "north"));

    label.setMinimumSize(new Dimension(33, 5));
    // The measured minimum width is the width of the label's minimum size, 33.
    assertEquals(33, new MinWidthMeasurer().minimumWidth(label));
  }

  @Test
  void cellsAreDrawnOverByTheirOwner() {
    JList list = new JList(new Object[] {"a"});
    // Each renderer gets a painter that fills the 4 by 4 square at the corner in the current
    // colour.
    Component[] cells = {
        new PaintingCellRenderer((r, g) -> g.fillRect(0, 0, 4, 4))
            .getTableCellRendererComponent(new JTable(1, 1), "a", false, false, 0, 0),
        new PaintingListCellRenderer((r, g) -> g.fillRect(0, 0, 4, 4)).getListCellRendererComponent(list, "a", 0, false, false),
        new OptionListRenderer((r, g) -> g.fillRect(0, 0, 4, 4)).getListCellRendererComponent(list, "a", 0, false, false)};
    for (Component cell : cells) {
      BufferedImage image = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
      cell.setSize(20, 20);
      cell.setBackground(Color.white);
      cell.setForeground(Color.red);
      // The component paints into an image, so single pixels can be read back.
      cell.paint(image.getGraphics());
      assertEquals(Color.red.getRGB(), image.getRGB(1, 1)); // over the white background
      // A pixel outside the painted square keeps the white background.
      assertEquals(Color.white.getRGB(), image.getRGB(1, 18));
    }
  }

  @Test
  void valueBindingHandsEachNewValueOfTheHoldersRowToItsUpdater() {
    StringOptionItem name = new StringOptionItem("name", "x");
    StringOptionItem other = new StringOptionItem("other", "x");
    OptionModel model = new OptionModel().addGroup(new ItemGroup("").add(name).add(other));
    TablePanel panel = new TablePanel(model, new CellFactory());
    List<Object> seen = new ArrayList<>();
    // The updater records node, context, values map and value, in that order.
    ValueBinding binding = new ValueBinding(model, (node, context, values, value) -> seen.addAll(List.of(node, context, values, value)), name);
    Map values = new HashMap();
    binding.handle(panel, values);
    binding.handleTyped((ChildItem) table(panel).getValueAt(0, 2));
    // Both rows are passed in, but only changes to name, the item the binding was made for, reach
    // the updater, with the panel given to handle as node and the model as context.
    binding.handleTyped((ChildItem) table(panel).getValueAt(1, 2));
    other.setValue("z");
    assertTrue(seen.isEmpty());
    name.setValue("y");
    assertEquals(List.of(panel, model, values, "y"), seen);
  }
}
