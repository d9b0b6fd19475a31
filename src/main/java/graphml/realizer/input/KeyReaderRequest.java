package graphml.realizer.input;

import org.w3c.dom.Element;

/**
 * Asks the providers for a reader of one key definition; the first offer is taken.
 */
public class KeyReaderRequest {
  private final Element key;
  private DataDeserializer handler;

  public KeyReaderRequest(Element key) {
    this.key = key;
  }

  /** The key element. */
  public Element keyElement() {
    return key;
  }

  /** True once a reader has been offered. */
  public boolean hasHandler() {
    return handler != null;
  }

  public void offer(DataDeserializer handler) {
    if (this.handler == null) {
      this.handler = handler;
    }
  }

  public DataDeserializer handler() {
    return handler;
  }
}
