package graphml.realizer.input;

import org.w3c.dom.Element;

/**
 * A node element about to be read.
 */
public class A {
  private final ReadContext context;
  private final Element element;

  public A(ReadContext context, Element element) {
    this.context = context;
    this.element = element;
  }

  public ReadContext n() {
    return context;
  }

  public Element n_4() {
    return element;
  }
}
