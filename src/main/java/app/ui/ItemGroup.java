/*
 * Holds a name and the option items in the order they were added; add returns the group so calls
 * can be chained, and items are read back by index.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * A named, ordered group of option items.
 */
public class ItemGroup {
  private final String name;
  private final List items = new ArrayList();

  public ItemGroup(String name) {
    this.name = name;
  }

  public ItemGroup add(OptionItem item) {
    items.add(item);
    return this;
  }

  String getName() {
    return name;
  }

  int getItemCount() {
    return items.size();
  }

  OptionItem getItem(int index) {
    return (OptionItem) items.get(index);
  }
}
