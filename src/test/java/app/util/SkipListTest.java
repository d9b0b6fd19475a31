/*
 * Checks the sorted skip list. Values inserted in descending order still iterate in ascending
 * order, and find returns null for an absent value. insertAfter places a value right after a given
 * node, and moveNode from a node to the last node drops that whole range. The iterator can remove
 * the element it returned last.
 */
package app.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import org.junit.jupiter.api.Test;

class SkipListTest {
	private static List values(SkipList s) {
		List l = new ArrayList();
		for (Iterator it = s.iterator(); it.hasNext();) {
			l.add(it.next());
		}
		return l;
	}

	@Test
	void keepsOrderAndFinds() {
		SkipList s = new SkipList();
		for (int i = 20; i > 0; i--) {
			s.insert(i * 2);
		}
		assertEquals(20, s.size());
		assertEquals(2, s.first().getValue());
		assertEquals(40, s.last().getValue());
		assertEquals(10, s.find(10).getValue());
		assertNull(s.find(11));
		// insertAfter places 11 directly after 10, and the node it returns is what remove takes
		// out again.
		ListNode n = s.insertAfter(s.find(10), 11);
		assertEquals(11, s.next(s.find(10)).getValue());
		s.remove(n);
		assertEquals(Arrays.asList(2, 4, 6), values(s).subList(0, 3));
	}

	@Test
	void moveNodeRemovesRangeUpToLast() {
		SkipList s = new SkipList();
		for (int i = 1; i <= 30; i++) {
			s.insert(i);
		}
		// Moving from 26 to the last node removes the five values 26 to 30, leaving 25 elements
		// with 25 last.
		s.moveNode(s.find(26), s.last());
		assertEquals(25, s.size());
		assertEquals(25, s.last().getValue());
		s.insert(26);
		assertEquals(26, s.last().getValue());
		assertEquals(26, values(s).size());
	}

	@Test
	void iteratorRemovesLastElement() {
		SkipList s = new SkipList();
		s.insert("a");
		s.insert("b");
		Iterator it = s.iterator();
		it.next();
		it.next();
		it.remove();
		assertEquals(Arrays.asList("a"), values(s));
	}
}
