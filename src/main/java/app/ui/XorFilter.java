/*
 * Matches a node when exactly one of the two wrapped filters matches, so both are always
 * evaluated; sources are gathered from both filters.
 */
package app.ui;

import java.util.Collection;

class XorFilter implements NodePredicate {
    private final Filter other;
    private final Filter left;

    XorFilter(Filter left, Filter other) {
        this.left = left;
        this.other = other;
    }

    public boolean matches(OptionTreeNode node) {
        return left.predicate.matches(node) ^ other.predicate.matches(node);
    }

    public void collectSources(Collection sources) {
        left.predicate.collectSources(sources);
        other.predicate.collectSources(sources);
    }

}
