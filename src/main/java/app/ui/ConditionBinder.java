package app.ui;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Builds conditions over the option tree and binds them to items: a bound item's value follows
 * its condition whenever an item the condition reads changes.
 */
public class ConditionBinder {
  private final List bindings = new ArrayList();
  private final NodeListener forwarder = new ValueChangeForwarder(this);

  /** Matches a node holding item where check accepts the cell. */
  public Filter matches(OptionItem item, CellMatcher check) {
    return new Filter(new ItemMatcher(this, item, check));
  }

  /** Sets target to condition(node), inverted if asked, now and after each change it reads. */
  public void bind(OptionTreeNode node, ChildItem target, Filter condition, boolean invert) {
    WeakItemListener listener = new WeakItemListener(node, target, condition, invert);
    if (node instanceof ContainerNode) ((ContainerNode) node).addNodeListener(forwarder);
    Collection sources = new ArrayList();
    condition.predicate.collectSources(sources);
    for (Iterator it = sources.iterator(); it.hasNext(); ) {
      Object source = it.next();
      if (source instanceof Observable) ((Observable) source).addPropertyChangeListener(OptionItem.PROPERTY, listener);
    }
    bindings.add(listener);
    listener.update(node, target);
  }

  /** Evaluates every bound condition again. */
  void onValueChanged(OptionTreeNode node) {
    for (Iterator it = new ArrayList(bindings).iterator(); it.hasNext(); ) {
      ((WeakItemListener) it.next()).propertyChange(new PropertyChangeEvent(node, OptionItem.PROPERTY, null, null));
    }
  }
}
