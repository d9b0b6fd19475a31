package graphml.realizer.input;

/**
 * Reads a value from a DOM element. A handler that does not know the element leaves the context
 * unchanged, so the next handler is asked.
 */
public interface ElementHandler {
  void read(ElementContext ctx) throws ReadException;
}
