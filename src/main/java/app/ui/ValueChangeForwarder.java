package app.ui;

class ValueChangeForwarder implements NodeListener {
  private final Owner owner;

  ValueChangeForwarder(Owner w) {
    owner = w;
  }

  // NodeListener
  public void nodeRemoved(ValueEvent z1) {
    // nodeAdded does nothing, so only removals reach the owner.
    owner.onValueChanged(z1.getValue());
  }

  public void nodeAdded(ValueEvent z1) {
  }

}
