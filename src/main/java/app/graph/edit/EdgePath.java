/*
 * Keeps an edge's bends in a doubly linked list of ListCells. The head, tail and size counter must
 * stay in step through every insert and remove. Lookups compare elements by identity, and callers
 * name a position either by a cell or by an anchor element. The iterator walks from head to tail.
 */
package app.graph.edit;

import app.base.ListCell;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** The bend list of an edge realizer: a doubly linked list of ListCells. */
public class EdgePath extends AbstractCollection {
  private ListCell head;
  private ListCell tail;
  private int size;

  public int size() {
    return size;
  }

  public Object first() {
    return head == null ? null : head.getElement();
  }

  public Object last() {
    return tail == null ? null : tail.getElement();
  }

  public Bend peek() {
    return (Bend) first();
  }

  public ListCell firstCell() {
    return head;
  }

  public ListCell getFirst() {
    return head;
  }

  public ListCell lastCell() {
    return tail;
  }

  /**
   * Compares with ==, so an equal but distinct object is not found; the first matching cell from
   * the head is returned.
   */
  public ListCell findCell(Object o) {
    for (ListCell c = head; c != null; c = c.next()) {
      if (c.getElement() == o) return c;
    }
    return null;
  }

  public Object elementAt(int index) {
    ListCell c = head;
    // Steps index cells from the head; an index equal to size or beyond runs off the tail and
    // throws.
    for (int i = 0; i < index && c != null; i++) c = c.next();
    if (c == null) throw new IndexOutOfBoundsException("" + index);
    return c.getElement();
  }

  public boolean add(Object o) {
    insertAfter(o, tail);
    return true;
  }

  /** Inserts o after cell; a null cell means at the front of an empty list, else at the end. */
  public ListCell insertAfter(Object o, ListCell cell) {
    if (cell == null) cell = tail;
    ListCell c = new ListCell(o);
    if (cell == null) {
      c.setNext(head);
      if (head != null) head.setPrev(c);
      head = c;
      if (tail == null) tail = c;
    } else {
      c.setPrev(cell);
      c.setNext(cell.next());
      // When cell was the tail, the new cell becomes the tail.
      if (cell.next() != null) cell.next().setPrev(c);
      else tail = c;
      cell.setNext(c);
    }
    size++;
    return c;
  }

  /** Inserts o before cell; a null cell means at the end. */
  public ListCell insertBefore(Object o, ListCell cell) {
    if (cell == null) return insertAfter(o, tail);
    // A cell with a predecessor is handled as an insert after that predecessor, so only the head
    // case needs its own linking below.
    if (cell.prev() != null) return insertAfter(o, cell.prev());
    ListCell c = new ListCell(o);
    c.setNext(cell);
    cell.setPrev(c);
    head = c;
    size++;
    return c;
  }

  /** Inserts o next to anchor: direction 0 after it, any other value before it. */
  void insert(Object o, Object anchor, int direction) {
    // An anchor that is not in the list gives a null cell, and both branches then append at the
    // end.
    ListCell cell = findCell(anchor);
    if (direction == 0) insertAfter(o, cell);
    else insertBefore(o, cell);
  }

  public boolean remove(Object o) {
    ListCell c = findCell(o);
    if (c == null) return false;
    // Unlinks by re-pointing both neighbours; at either end the head or tail moves instead. The
    // removed cell's own links are left as they were.
    if (c.prev() != null) c.prev().setNext(c.next());
    else head = c.next();
    if (c.next() != null) c.next().setPrev(c.prev());
    else tail = c.prev();
    size--;
    return true;
  }

  public void clear() {
    // Forgets the cells by dropping head and tail, and resets size so size() and the iterator
    // agree.
    head = tail = null;
    size = 0;
  }

  public Iterator iterator() {
    return new Iterator() {
      ListCell cell = head;

      public boolean hasNext() {
        return cell != null;
      }

      public Object next() {
        if (cell == null) throw new NoSuchElementException();
        Object o = cell.getElement();
        cell = cell.next();
        return o;
      }
    };
  }
}
