package app.util;

import java.util.Comparator;
import java.util.Iterator;

/**
 * Sorted skip list with head and tail sentinels on every level. Ascending order follows prev links
 * from head to tail, and next links run back toward head.
 */
public class SkipList {
  private int height;
  private int count;
  private final ListNode head;
  private final ListNode tail;
  private ListNode levelHead;
  private ListNode levelTail;
  private Comparator comparator;
  
  public SkipList() {
    this(Comparators.naturalComparator());
  }
  
  public SkipList(Comparator comparator) {
    // Bottom sentinels: head.next and tail.prev stay null, which compareKey, next and prev use to
    // detect the ends.
    head = levelHead = new ListNode();
    tail = levelTail = new ListNode();
    head.prev = tail;
    tail.next = head;
    this.comparator = comparator;
    count = 0;
    height = 1;
  }
  
  private SeededRandom random = new SeededRandom(42);
  
  private static final boolean logging = false;
  
  /**
   * Add an object in order (sorted order) to the list.
   */
  public ListNode insert(Object value) {
    // h ranges from 1 to 12, and each extra level needs one more true from random.nextBoolean().
    int h = randomLevel();
    // search
    int d = height;
    ListNode n = null; // lowest node on the newly created levels, then the node on the level above
    ListNode m = null; // topmost node created so far
    ListNode newNode;
    ListNode pre = levelHead;
    // Advance while value exceeds the following node, so the walk stops before equal keys and a
    // duplicate lands ahead of existing equal ones.
    while (compareKey(value,pre.prev) > 0)
      pre = pre.prev;
    
    // new top level (if necessary)
    while (height < h) {
      // new level
      newNode = new ListNode();
      newNode.value = value;
      ListNode newHead = new ListNode();
      ListNode newTail = new ListNode();
      // head<==>tail
      newHead.child = levelHead;
      levelHead.parent = newHead;
      levelHead = newHead;
      newTail.child = levelTail;
      levelTail.parent = newTail;
      levelTail = newTail;
      newTail.next = newNode;
      newHead.prev = newNode;
      newNode.next = newHead;
      newNode.prev = newTail;
      
      if (m!=null) {
        newNode.child = m;
        m.parent = newNode;
      }
      else
        n = newNode;
      
      m = newNode;
      
      height++;
    }
    
    // find the node immediately preceding where the new node goes on level h
    for (; d>h; d--) {
      pre = pre.child;
      while (compareKey(value,pre.prev) > 0)
        pre = pre.prev;
    }
    
    // insert a node on each level down to the bottom, linked to the node above
    while (true) {
      m = new ListNode();
      m.value = value;
      m.next = pre;
      m.prev = pre.prev;
      pre.prev.next = m;
      pre.prev = m;
      
      if (n!=null) {
        m.parent = n;
        n.child = m;
      }
      n = m;
      
      pre = pre.child;
      if (pre == null)
        break;
      while (compareKey(value,pre.prev) > 0)
        pre = pre.prev;
    }
    
    count++;
    
    // m is the bottom node; pass it to remove to unlink the whole tower.
    return m;
  }
  
  private int randomLevel() {
    int l = 1;
    // at most 12 levels
    while (l < 12 && random.nextBoolean())
      l++;
    return l;
  }

  /**
   * Removes the nodes from <code>n</code> to <code>succ</code>.
   */
  public void moveNode(ListNode n, ListNode succ) {
    if (n == succ) {
      remove(n);
      return;
    }
    // The range is bypassed by relinking its outer neighbours on each level, climbing through
    // parents.
    ListNode pre = n.next;
    ListNode suc = succ.prev;
    int lvl = 0;
    for (;;) {
      pre.prev = suc;
      suc.next = pre;
      if (lvl++ == height-1)
        break;
      // climb to the next level on both sides
      while (pre.parent == null)
        pre = pre.next;
      pre = pre.parent;
      while (suc.parent == null)
        suc = suc.prev;
      suc = suc.parent;
    }
    // Count the steps from n to succ, and the extra decrement covers n itself. For example, three
    // nodes n..succ give two loop steps plus one.
    do {
      n = n.prev;
      count--;
    } while (n!=succ);
    count--;
    // trim empty levels
    trimLevels();
  }
  
  /**
   * Inserts a new object right after the node <code>n</code>.
   * If <code>n</code> is <code>null</code> the object is added to the
   * beginning of the list.
   * 
   * @param   n  A node.
   * @param   o  An object to insert after the node.
   * @return   The newly inserted node.
   */
  public ListNode insertAfter(ListNode n, Object o) {
    // Positional insert that never consults the comparator, so keeping the order is up to the
    // caller.
    if (n==null)
      if (count==0)
        return insert(o);
      else
        return insertBefore(first(), o);
    else
      return insertBetween(o, n, n.prev);
  }
  
  /**
   * Inserts a new object right before the node <code>n</code>.
   * If <code>n</code> is <code>null</code> the object is added to the
   * end of the list.
   *
   * @param   n  A node.
   * @param   obj  An object to insert before the node.
   * @return   The newly inserted node.
   */
  public ListNode insertBefore(ListNode n, Object obj) {
    if (n == null) {
      if(count==0)
        return insert(obj);
      else
        return insertAfter(last(), obj);
    }
    else
      return insertBetween(obj, n.next, n);
  }
  
  /**
   * Inserts <code>obj</code> between the nodes <code>n</code> and
   * <code>pre</code> and returns the bottom-most new node.
   */
  private ListNode insertBetween(Object obj, ListNode n, ListNode pre) {
    // new top levels (if necessary)
    int h = randomLevel();
    ListNode m = null;
    int lvl = height;
    // Added top levels start empty and are filled by the climb below.
    while (lvl < h) {
      // new top level
      ListNode newHead = new ListNode();
      ListNode newTail = new ListNode();
      
      // head<==>tail
      newHead.child = levelHead;
      levelHead.parent = newHead;
      levelHead = newHead;
      newTail.child = levelTail;
      levelTail.parent = newTail;
      levelTail = newTail;
      
      newHead.prev = newTail;
      newTail.next = newHead;
      
      height++;
      lvl++;
      if (lvl == h)
        break;
    }
    ListNode succ = n;
    ListNode first = null;
    ListNode p = null;
    lvl = 0;
    while (lvl < h) {
      // new rung
      m = new ListNode();
      m.value = obj;
      if (p==null) {
        first = m;
        succ = n;
        m.next = succ;
        m.prev = pre;
        succ.prev = m;
        pre.next = m;
      }
      else {
        m.next = succ;
        m.prev = pre;
        succ.prev = m;
        pre.next = m;
        m.child = p;
        p.parent = m;
      }
      // upwards
      lvl++;
      if (lvl == h)
        break;
      p = m;
      
      // climb to the next level on both sides
      while (succ.parent == null)
        succ = succ.next;
      succ = succ.parent;
      while (pre.parent == null)
        pre = pre.prev;
      pre = pre.parent;
    }
    count++;
    
    return first;
  }
  
  /**
   * Removes the node and all nodes above it.
   */
  public void remove(ListNode n) {
    // Unlinks n and every node above it, but never those below, so pass a bottom node.
    do {
      ListNode s = n.next;
      ListNode p = n.prev;
      ListNode parent = n.parent;
      n.parent = n.child = n.prev = n.next = null;
      
      s.prev = p;
      p.next = s;
      if (parent==null)
        break;
      n = parent;
    } while (true);
    
    trimLevels();
    
    count--;
  }
  
  private void init() {
  }
  
  public int size() {
    return count;
  }
  
  private void trimLevels() {
    // trim off empty levels, but don't remove the bottom one
    while (height>1 && levelHead.prev==levelTail) {
      // bring down the lists
      levelTail = levelTail.child;
      levelHead = levelHead.child;
      levelTail.parent = levelHead.parent = null;
      
      height--;
    }
  }
  
  public void clear() {
    count = 0;
    height = 1;
    levelHead = head;
    levelTail = tail;
    head.prev = tail;
    tail.next = head;
      
    // Detaching the upper sentinels leaves only the bottom level.
    head.parent = tail.parent = null;
  }
  
  public ListNode next(ListNode n) {
    // Only a tail sentinel has a null prev, so the last element yields null.
    return n.prev.prev==null ? null : n.prev;
  }
  
  public ListNode prev(ListNode n) {
    // Only a head sentinel has a null next, so the first element yields null.
    return n.next.next==null ? null : n.next;
  }
  
  /**
   * First element of the list.
   */
  public ListNode first() {
    return next(head);
  }
  
  /**
   * Last element of the list.
   */
  public ListNode last() {
    return prev(tail);
  }
  
  public Iterator iterator() {
    return new ListNodeIterator(this, head);
  }
  
  /**
   * Finds the node holding the given key.
   * @return Node if a match is found, otherwise <code>null</code>.
   */
  public ListNode find(Object key) {
    // navigate from the top
    ListNode n = levelHead;
    
    do {
      // Stops before the first node not below key, so the leftmost equal key is the one checked.
      while (compareKey(key,n.prev) > 0)
        n = n.prev;
      // end of the line
      if (n.child == null)
        break;
      // next level down
      n = n.child;
    } while (true);
    // now check
    return compareKey(key, n.prev) == 0 ? n.prev : null;
  }
  
  /**
   * Return the node with the closest key smaller than the given key
   * 
   * @return the node, or <code>null</code> if there is none
   */
  public ListNode floor(Object key) {
    ListNode n = levelHead;
    do {
      while (compareKey(key,n.prev) > 0)
        n = n.prev;
      // end of the line
      if (n.child == null)
        break;
      // next level down
      n = n.child;
    } while (true);
    // now check
    return n.prev != null && n.next != null ? n : null;
  }
  
  /**
   * Return the node with the closest key bigger than the given key
   * 
   * @return the node, or <code>null</code> if there is none
   */
  public ListNode ceiling(Object key) {
    // Mirrors floor, walking from the tail: keys 1, 3, 5 with key 3 give 5.
    ListNode n = levelTail;
    do {
      while (compareKey(key,n.next) < 0)
        n = n.next;
      // end of the line
      if (n.child == null)
        break;
      // next level down
      n = n.child;
    } while (true);
    // now check
    return n.prev != null && n.next != null ? n : null;
  }
  
  /**
   * Head sentinels rank below every key and tail sentinels above, so searches never pass the ends.
   */
  private int compareKey(Object obj, ListNode n) {
    if (n.next == null)
      return 1;
    else if (n.prev == null)
      return -1;
    else
      return comparator.compare(obj, n.value);
  }

  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("SkipList{ size: ").append(size()).append("; ");
    for (Iterator i = iterator(); i.hasNext(); )
      sb.append(i.next()).append(", ");
    sb.append("}");
    return sb.toString();
  }
  
}
