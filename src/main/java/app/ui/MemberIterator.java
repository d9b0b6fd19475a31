package app.ui;

import java.util.Iterator;

/**
 * Read-only iterator over the items of an {@link OptionGroup}.
 */
class MemberIterator implements Iterator {
    final Iterator it;
    private final OptionGroup owner;

    MemberIterator(OptionGroup owner) {
        this.owner = owner;
        this.it = OptionGroup.membersOf(owner).iterator();
    }

    /**
     * Always throws, so items cannot be removed from the OptionGroup through this iterator.
     */
    public void remove() {
        throw new UnsupportedOperationException();
    }

    public boolean hasNext() {
        return it.hasNext();
    }

    public Object next() {
        return it.next();
    }

}
