package graphml.realizer.input;

/**
 * Offers a data reader for the keys it knows.
 */
public interface Y {
  void n(p event);
}
