package app.ui;

final class ValueApplier extends TypedVisitor {
  private Object value;

  public ValueApplier(Object n) {
    this.value = n;
  }

  // TypedVisitor
  public void visitTyped(final ChildItem f) {
    // Unbound items are skipped; only bound items receive the value.
    if (f.isBound()) f.setValue(value);
  }
}
