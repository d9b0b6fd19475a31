package graphml.realizer.input;

import org.w3c.dom.Element;

/**
 * Asks the providers for a reader of one key definition; the first offer is taken.
 */
public class p {
  private final Element key;
  private DataDeserializer handler;

  public p(Element key) {
    this.key = key;
  }

  /** The key element. */
  public Element n() {
    return key;
  }

  /** True once a reader has been offered. */
  public boolean n_4() {
    return handler != null;
  }

  public void n(DataDeserializer handler) {
    if (this.handler == null) {
      this.handler = handler;
    }
  }

  public DataDeserializer handler() {
    return handler;
  }
}
