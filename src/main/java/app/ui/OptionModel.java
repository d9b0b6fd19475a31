/*
 * Holds the option groups in the order they were added, a map of model attributes and the panels
 * registered as showing the model. getProperty reads the same map as getAttribute.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The option model: groups of items, attributes, and the panels that show it.
 */
public class OptionModel {
  private final List groups = new ArrayList();
  private final Map attributes = new HashMap();
  private final List editors = new ArrayList();

  /**
   * Returns this so calls can be chained. A group added twice is held twice.
   */
  public OptionModel addGroup(ItemGroup group) {
    groups.add(group);
    return this;
  }

  int getGroupCount() {
    return groups.size();
  }

  ItemGroup getGroup(int index) {
    return (ItemGroup) groups.get(index);
  }

  /**
   * A missing key gives null.
   */
  Object getAttribute(String key) {
    return attributes.get(key);
  }

  Object getProperty(String key) {
    return getAttribute(key);
  }

  public void setAttribute(String key, Object value) {
    attributes.put(key, value);
  }

  void addEditor(OptionPanelBase editor) {
    editors.add(editor);
  }

  void removeEditor(OptionPanelBase editor) {
    editors.remove(editor);
  }
}
