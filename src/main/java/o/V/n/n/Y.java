package o.V.n.n;

/**
 * Offers a data reader for the keys it knows.
 */
public interface Y {
  void n(p event);
}
