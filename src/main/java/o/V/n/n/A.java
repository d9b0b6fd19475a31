package o.V.n.n;

import o.V.n.read.ReadContext;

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
