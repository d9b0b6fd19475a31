package graphml.realizer.input;

import org.w3c.dom.Node;

/**
 * One request to read a DOM node as a value: the node, the read context, the requested type and
 * the result.
 */
public class ElementContext {
  private final Node node;
  private final ReadContext context;
  private final Class type;
  private Object value;
  private boolean handled;

  public ElementContext(Node node, ReadContext context, Class type) {
    this.node = node;
    this.context = context;
    this.type = type;
  }

  public Node node() {
    return node;
  }

  public ReadContext readContext() {
    return context;
  }

  public Node getXmlNode() {
    return node;
  }

  public ReadContext getContext() {
    return context;
  }

  /** The requested type, or null when any value will do. */
  public Class type() {
    return type;
  }

  public void setValue(Object value) {
    this.value = value;
    handled = true;
  }

  public void setResult(Object value) {
    setValue(value);
  }

  public Object getValue() {
    return value;
  }

  public boolean isHandled() {
    return handled;
  }
}
