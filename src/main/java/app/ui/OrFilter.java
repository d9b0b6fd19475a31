/*
 * Matches a node when either wrapped filter matches; the second filter is not tested once the
 * first matches, and sources are collected from both filters.
 */
package app.ui;

import java.util.Collection;

class OrFilter implements NodePredicate {
    private final Filter other;
    private final Filter left;

    OrFilter(Filter left, Filter other) {
        this.left = left;
        this.other = other;
    }

    public boolean matches(OptionTreeNode node) {
        return left.predicate.matches(node) || other.predicate.matches(node);
    }

    public void collectSources(Collection sources) {
        left.predicate.collectSources(sources);
        other.predicate.collectSources(sources);
    }
}
