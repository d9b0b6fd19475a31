package graphml.realizer;

import graphml.realizer.input.KeyScope;

/**
 * The elements a registered key data writer writes data for.
 */
public enum Markup {
  NODE("node", KeyScope.NODE), EDGE("edge", KeyScope.EDGE), ELEMENT("all", KeyScope.ALL);

  private final String domain;
  private final KeyScope scope;

  Markup(String domain, KeyScope scope) {
    this.domain = domain;
    this.scope = scope;
  }

  /** The key's for attribute. */
  public String domain() {
    return domain;
  }

  public boolean matches(KeyScope element) {
    return scope.matches(element);
  }
}
