/*
 * Builds each field editor on its own item from outside app.ui and checks that a user action on
 * its Swing component writes the item and clears its undefined flag. The choice item is an
 * instance field, and JUnit creates a new instance for each test, so every test gets a fresh one.
 * Later tests cover the colour editor following its item, group collapse by mouse press, the named
 * and reset actions, and CellRefresher.
 */
package app.ui.use;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import app.ui.*;

/** The field editors' jobs as a caller in another package runs them on items of its own. */
class FieldEditorsTest {
  private final EnumOptionItem choice = new EnumOptionItem("c", "a", new Object[] {"a", "b", "c"});

  @Test
  void comboEditorSetsTheSelectedChoice() {
    choice.setUndefined(true);
    ((JComboBox) new ComboEditor(choice).getComponent()).setSelectedItem("b");
    assertEquals("b", choice.getValue());
    assertFalse(choice.isUndefined());
  }

  @Test
  void radioButtonEditorSetsTheClickedChoice() {
    choice.setUndefined(true);
    ((AbstractButton) new ItemSelector(choice).getComponent().getComponent(2)).doClick(0);
    assertEquals("c", choice.getValue());
    assertFalse(choice.isUndefined());
  }

  @Test
  void toggleEditorSetsTheBooleanItem() {
    BooleanValue flag = new BooleanValue("f", false);
    flag.setUndefined(true);
    ((AbstractButton) new ToggleHost(flag).getComponent()).doClick(0);
    assertEquals(Boolean.TRUE, flag.getValue());
    assertFalse(flag.isUndefined());
  }

  @Test
  void colorEditorShowsAValueSetElsewhere() {
    ColorOption color = new ColorOption("c", Color.red, ColorOption.DIALOG);
    ColorTriggerEditor editor = ColorTriggerEditor.create(color, null);
    color.setValue(Color.blue);
    // The text field is the editor's first child, and a value set on the item directly appears
    // there in hex.
    assertEquals("#0000ff", ((JTextField) editor.getComponent().getComponent(0)).getText());
  }

  @Test
  void clickOnAGroupIconCollapsesTheGroup() {
    OptionModel model = new OptionModel().addGroup(new ItemGroup("g1").add(new BooleanValue("b", true)))
        .addGroup(new ItemGroup("g2").add(new StringOptionItem("s", "x")));
    model.setAttribute(CellFactory.LAYOUT_KEY, PanelLayout.NO_INFO);
    JTable table = (JTable) ((JScrollPane) new TablePanel(model, new CellFactory()).getPanel().getComponent(0))
        .getViewport().getView();
    // Two group headers plus one item each give four rows.
    assertEquals(4, table.getRowCount());
    // A press at 0,0 lands on the first group's icon and collapses it, hiding its one item.
    table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
    assertEquals(3, table.getRowCount());
  }

  @Test
  void namedActionPerformsOnTheTargetAndResetAppliesAFreshNode() {
    List<Object> calls = new ArrayList<>();
    // The anonymous subclass records each hook call in order, and its instance initialiser sets
    // the target.
    ActionHost host = new ActionHost() {
      { target = "t"; }
      protected void perform(Object target) { calls.add(target); }
      protected void setUpdating(boolean updating) { calls.add(updating); }
      protected void apply(OptionNode node) { calls.add(node); }
    };
    new NamedAction(host, "Run").actionPerformed(null);
    new ResetAction(host, "Reset").actionPerformed(null);
    // The named action calls perform with the target; the reset action then records false from
    // setUpdating and an OptionNode from apply.
    assertEquals(List.of("t", false), calls.subList(0, 2));
    assertTrue(calls.get(2) instanceof OptionNode);
  }

  @Test
  void cellRefresherShowsTheItemsValueInsteadOfTypedText() {
    ColorTriggerEditor editor = ColorTriggerEditor.create(new ColorOption("c", Color.red, ColorOption.DIALOG), null);
    JTextField field = (JTextField) editor.getComponent().getComponent(0);
    field.setText("typed");
    // Running the refresher replaces the typed text with the item's value, red as #ff0000.
    new CellRefresher(editor).run();
    assertEquals("#ff0000", field.getText());
  }
}
