package graphml.realizer.input;

/**
 * The kind of GraphML element a key's data belongs to.
 */
public enum KeyScope {
  NODE, EDGE, GRAPH, ALL;

  /** True when data of this scope applies to an element of the given scope. */
  public boolean matches(KeyScope element) {
    return this == ALL || this == element;
  }
}
