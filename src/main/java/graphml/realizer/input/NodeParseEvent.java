/*
 * Immutable holder pairing the read context with one node's DOM element, passed to
 * NodeParseListener.onNodeElement so listeners can inspect the element.
 */
package graphml.realizer.input;

import org.w3c.dom.Element;

/**
 * A node element about to be read.
 */
public class NodeParseEvent {
  private final ReadContext context;
  private final Element element;

  public NodeParseEvent(ReadContext context, Element element) {
    this.context = context;
    this.element = element;
  }

  public ReadContext getContext() {
    return context;
  }

  public Element getElement() {
    return element;
  }
}
