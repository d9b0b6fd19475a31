package graphml.realizer.input;

import org.w3c.dom.Node;

/**
 * Reads the data elements of one GraphML key and applies their values to the nodes or edges
 * they belong to.
 */
public abstract class DataDeserializer {
  private final KeyScope scope;
  private boolean required;

  protected DataDeserializer(KeyScope scope) {
    this.scope = scope;
  }

  public KeyScope getScope() {
    return scope;
  }

  /** A required key makes an element in its scope without data a read error. */
  public void setRequired(boolean required) {
    this.required = required;
  }

  public boolean isRequired() {
    return required;
  }

  /** Reads the value held by a data element. */
  protected abstract Object readValue(ReadContext ctx, Node data) throws ReadException;

  /** Applies a value read for element. */
  protected abstract void applyValue(ReadContext ctx, Object element, Object value);

  /** Clears state kept while one document is read. */
  public void reset(ReadContext ctx) {
  }

  /** Reads a data element and applies its value to element. */
  public final void readData(ReadContext ctx, Object element, Node data) throws ReadException {
    applyValue(ctx, element, readValue(ctx, data));
  }
}
