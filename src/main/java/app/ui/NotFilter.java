/*
 * Inverts the wrapped filter's predicate for matches, while collectSources passes straight through
 * to that same predicate.
 */
package app.ui;

import java.util.Collection;

/**
 * Negation of a filter.
 */
final class NotFilter implements NodePredicate {
  private final Filter filter;

  NotFilter(Filter filter) {
    this.filter = filter;
  }

  public boolean matches(OptionTreeNode node) {
    return !filter.predicate.matches(node);
  }

  public void collectSources(Collection sources) {
    filter.predicate.collectSources(sources);
  }
}
