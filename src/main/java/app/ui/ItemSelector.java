package app.ui;

import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Field editor of a choice item: a radio button for each option; a click sets the item.
 */
public class ItemSelector implements RadioButtonFactory {
  private final OptionItem item;
  private final JPanel panel = new JPanel(new GridLayout(0, 1));

  public ItemSelector(EnumOptionItem item) {
    this.item = item;
    ButtonGroup group = new ButtonGroup();
    for (Object option : item.getOptions()) {
      JRadioButton button = getRadioButton(option);
      button.setSelected(option.equals(item.getValue()));
      button.addActionListener(new ItemSelectListener(this, new ItemRecord(option)));
      group.add(button);
      panel.add(button);
    }
  }

  public JComponent getComponent() {
    return panel;
  }

  /** The radio button showing an option. */
  public JRadioButton getRadioButton(Object label) {
    return new JRadioButton(String.valueOf(label));
  }

  void select(ItemRecord record) {
    item.setValue(record.value);
    item.setUndefined(false);
  }

  static void selectItem(ItemSelector owner, ItemRecord item) {
    owner.select(item);
  }
}
