package app.util;

import java.util.Iterator;

class ListNodeIterator implements Iterator {
	private final SkipList skipList;
	private ListNode next;
	
	public ListNodeIterator(SkipList skipList, ListNode node) {
		this.skipList = skipList;
		// Iteration starts after the given node, so that node itself is never returned.
		this.next = skipList.next(node);
	}
	
	public boolean hasNext() {
		return next != null;
	}
	
	public Object next() {
		Object result = next.value;
		next = skipList.next(next);
		return result;
	}
	
	public void remove() {
		// next has already moved on, so its predecessor (the last element once next is null) is the
		// element last returned.
		skipList.remove(next == null ? skipList.last() : skipList.prev(next));
	}
}
