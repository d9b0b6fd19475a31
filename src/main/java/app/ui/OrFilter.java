package app.ui;

import java.util.Collection;

class OrFilter implements RowFilter {
    private final Filter other;
    private final Filter left;

    OrFilter(Filter left, Filter other) {
        this.left = left;
        this.other = other;
    }

    /**
     * Short-circuits, so other is not consulted once left matches.
     */
    public boolean matches(OptionTreeNode node) {
        return left.predicate.matches(node) || other.predicate.matches(node);
    }

    /**
     * Both predicates are applied in order, left before other.
     */
    public void apply(Collection collection) {
        left.predicate.apply(collection);
        other.predicate.apply(collection);
    }
}
