package app.ui;

/**
 * Group row of the option table; its items show while it is expanded (checked).
 */
final class GroupRow extends ContainerNode implements CellEntry, Selectable {
  private final ItemGroup group;
  private boolean checked = true;

  GroupRow(ItemGroup group) {
    this.group = group;
  }

  String getName() {
    return group.getName();
  }

  boolean isChecked() {
    return checked;
  }

  public boolean isSelected() {
    return checked;
  }

  public void setSelected(boolean checked) {
    this.checked = checked;
  }

  public boolean isValid() {
    return true;
  }

  public boolean isItem() {
    return false;
  }
}
