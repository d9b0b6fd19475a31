package app.ui;

/**
 * Wraps a {@link NodePredicate} so that it can be combined with other filters.
 */
public final class Filter {
    final NodePredicate predicate;

    /**
     * Package-private: filters are created inside this package and combined with the methods
     * below.
     */
    Filter(NodePredicate impl) {
        predicate = impl;
    }

    /**
     * Each combinator returns a new Filter and leaves this and its argument unchanged.
     */
    public boolean matches(OptionTreeNode node) {
        return predicate.matches(node);
    }

    public Filter and(Filter other) {
        return new Filter(new AndFilter(this, other));
    }

    public Filter not() {
        return new Filter(new NotFilter(this));
    }

    public Filter or(Filter other) {
        return new Filter(new OrFilter(this, other));
    }

    public Filter xor(Filter other) {
        return new Filter(new XorFilter(this, other));
    }

}
