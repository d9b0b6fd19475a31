/*
 * Passes node removals on to its binder as value changes.
 */
package app.ui;

class ValueChangeForwarder implements NodeListener {
  private final ConditionBinder owner;

  ValueChangeForwarder(ConditionBinder binder) {
    owner = binder;
  }

  // NodeListener
  public void nodeRemoved(NodeEvent event) {
    owner.onValueChanged(event.getNode());
  }

  /**
   * Additions are ignored; only removals reach the binder.
   */
  public void nodeAdded(NodeEvent event) {
  }

}
