/*
 * Checks how DialogPlacement.resolveAnchor picks the component a dialog is placed against, from a
 * placement mode stored under CellFactory.placementKey. The first test sets each mode on one
 * ObjectValue in turn. The second checks the lookup order: a mode on the item wins over one in the
 * editor's modifier map, which wins over the model attribute.
 */
package app.ui;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;

class DialogPlacementTest {
  @Test
  void eachModeAnchorsWhereItsNameSays() {
    ObjectValue host = new ObjectValue("h", null);
    JPanel parent = new JPanel();
    JButton fallback = new JButton();
    JLabel cell = new JLabel();
    // The cell is stored up front, yet only the relativeToCell step below returns it; the other
    // modes ignore it.
    host.setProperty(CellFactory.tableAnchorKey, cell);
    assertNull(DialogPlacement.resolveAnchor(host, parent, fallback)); // relativeToParent: no window yet
    host.setProperty(CellFactory.placementKey, DialogPlacement.centered);
    assertNull(DialogPlacement.resolveAnchor(host, parent, fallback));
    host.setProperty(CellFactory.placementKey, DialogPlacement.fullScreen);
    assertSame(parent, DialogPlacement.resolveAnchor(host, parent, fallback));
    host.setProperty(CellFactory.placementKey, DialogPlacement.relativeToTable);
    assertSame(fallback, DialogPlacement.resolveAnchor(host, parent, fallback));
    host.setProperty(CellFactory.placementKey, DialogPlacement.relativeToCell);
    assertSame(cell, DialogPlacement.resolveAnchor(host, parent, fallback));
  }

  @Test
  void placementComesFromTheItemThenTheEditorMapThenTheModel() {
    ObjectValue item = new ObjectValue("i", 1);
    OptionModel model = new OptionModel().addGroup(new ItemGroup("").add(item));
    model.setAttribute(CellFactory.placementKey, DialogPlacement.centered);
    Map modifiers = new HashMap();
    // The test relies on the panel reading this map by reference, since the entry put into it
    // after construction changes the result.
    TablePanel panel = new TablePanel(model, new CellFactory(), modifiers);
    JTable table = TablePanel.getTable(panel);
    JButton fallback = new JButton();
    // Only the model says centered here, so null comes back; the map entry put next overrides it,
    // and the item's own property then overrides both.
    assertNull(DialogPlacement.resolveAnchor(item, table, fallback));
    modifiers.put(CellFactory.placementKey, DialogPlacement.fullScreen);
    assertSame(table, DialogPlacement.resolveAnchor(item, table, fallback));
    item.setProperty(CellFactory.placementKey, DialogPlacement.relativeToTable);
    assertSame(fallback, DialogPlacement.resolveAnchor(item, table, fallback));
  }
}
