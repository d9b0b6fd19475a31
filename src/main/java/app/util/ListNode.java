package app.util;

/**
 * An internal node representation that is simultaneously stored
 * in multiple lists.
 */
public class ListNode {
	ListNode prev;
	ListNode next;
	ListNode parent;
	ListNode child;
	Object value;
	
	public ListNode() {
	}
	
	/**
	 * Returns the previous node in the skip list, or <code>null</code>
	 * if this node is a head node.
	 * <p>
	 * Is constant time.
	 * @return the previous node or null.
	 */
	public ListNode previous() {
		// Ascending order follows prev links, so the predecessor is next; the head sentinel's next is null.
		if(next.next == null) {
			return null;
		}
		return next;
	}
	
	/**
	 * Returns the next node in the skip list, or <code>null</code>
	 * if this node is a tail node.
	 * <p>
	 * Is constant time.
	 * @return the next node or null.
	 */
	public ListNode nextNode() {
		// Ascending order follows prev links, so the successor is prev; the tail sentinel's prev is null.
		if(prev.prev == null) {
			return null;
		}
		return prev;
	}
	
	/**
	 * Gets the value associated with this entry.
	 * @return the value
	 */
	public Object getValue() {
		return value;
	}
}
