package graphml.realizer;

import java.util.ArrayList;

/**
 * The listeners of a registry, in the order they were added.
 */
public class Listeners<T> extends ArrayList<T> {
  public void addListener(T listener) {
    add(listener);
  }
}
