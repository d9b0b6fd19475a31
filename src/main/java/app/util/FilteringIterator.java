/*
 * Yields only the elements of a source iterator that the predicate accepts, looking one element
 * ahead: hasNext pulls and tests elements until one passes and caches it in next.
 */
package app.util;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.function.Predicate;

/** The elements of an iterator that a filter accepts. */
public class FilteringIterator implements Iterator {
  private final Iterator source;
  private final Predicate filter;
  private Object next;
  private boolean ready;

  public FilteringIterator(Iterator source, Predicate filter) {
    this.source = source;
    this.filter = filter;
  }

  public boolean hasNext() {
    while (!ready && source.hasNext()) {
      next = source.next();
      ready = filter.test(next);
    }
    return ready;
  }

  public Object next() {
    if (!hasNext()) throw new NoSuchElementException();
    // Clearing ready makes the following hasNext pull a fresh element instead of returning this
    // one again.
    ready = false;
    return next;
  }
}
