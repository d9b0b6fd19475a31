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
    host.setProperty(ClassCache.tableAnchorKey, cell);
    assertNull(K.resolveAnchor(host, parent, fallback)); // relativeToParent: no window yet
    host.setProperty(ClassCache.placementKey, K.centered);
    assertNull(K.resolveAnchor(host, parent, fallback));
    host.setProperty(ClassCache.placementKey, K.fullScreen);
    assertSame(parent, K.resolveAnchor(host, parent, fallback));
    host.setProperty(ClassCache.placementKey, K.relativeToTable);
    assertSame(fallback, K.resolveAnchor(host, parent, fallback));
    host.setProperty(ClassCache.placementKey, K.relativeToCell);
    assertSame(cell, K.resolveAnchor(host, parent, fallback));
  }

  @Test
  void placementComesFromTheItemThenTheEditorMapThenTheModel() {
    ObjectValue item = new ObjectValue("i", 1);
    ContextSource model = new ContextSource().addGroup(new ItemGroup("").add(item));
    model.setAttribute(ClassCache.placementKey, K.centered);
    Map modifiers = new HashMap();
    TablePanel panel = new TablePanel(model, new ClassCache(), modifiers);
    JTable table = TablePanel.getTable(panel);
    JButton fallback = new JButton();
    assertNull(K.resolveAnchor(item, table, fallback));
    modifiers.put(ClassCache.placementKey, K.fullScreen);
    assertSame(table, K.resolveAnchor(item, table, fallback));
    item.setProperty(ClassCache.placementKey, K.relativeToTable);
    assertSame(fallback, K.resolveAnchor(item, table, fallback));
  }
}
