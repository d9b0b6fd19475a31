/*
 * Visitor that writes one value into the visited item, if bound.
 */
package app.ui;

final class ValueApplier extends TypedVisitor {
  private Object value;

  public ValueApplier(Object value) {
    this.value = value;
  }

  // TypedVisitor
  public void visitTyped(final ChildItem item) {
    // Unbound items are skipped and keep their value.
    if (item.isBound()) item.setValue(value);
  }
}
