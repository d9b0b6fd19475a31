/*
 * Checks the Comparators helpers that order graph edges by int or double values that a DataMap
 * holds for their source or target node, plain comparisons on nodes, and the sort overloads for
 * lists and array ranges. The second test uses a comparator marked SafeComparator that breaks the
 * comparison contract and expects the sort to finish and keep equal elements in order.
 */
package app.util;

import static org.junit.jupiter.api.Assertions.*;

import app.graph.Graph;
import app.graph.Edge;
import app.graph.DataMap;
import app.graph.Node;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import org.junit.jupiter.api.Test;

class ComparatorsTest {
	@Test
	void ordersEdgesAndValues() {
		Graph g = new Graph();
		Node a = g.createNode(), b = g.createNode();
		DataMap w = g.createNodeMap(), d = g.createNodeMap();
		w.setInt(a, 2);
		w.setInt(b, 1);
		d.setDouble(a, 0.5);
		d.setDouble(b, 1.5);
		Edge ab = g.createEdge(a, b), ba = g.createEdge(b, a);
		List edges = new ArrayList(Arrays.asList(ab, ba));
		// By source weight ba (b, 1) comes before ab (a, 2); by target weight below, ab (b, 1)
		// comes before ba (a, 2), and the double maps order the same way on 0.5 and 1.5.
		Comparators.sort(edges, Comparators.intNodeComparator(w));
		assertEquals(Arrays.asList(ba, ab), edges);
		Comparators.sort(edges, Comparators.doubleNodeComparator(d));
		assertEquals(Arrays.asList(ab, ba), edges);
		Comparators.sort(edges, Comparators.intTargetComparator(w));
		assertEquals(Arrays.asList(ab, ba), edges);
		Comparators.sort(edges, Comparators.doubleTargetComparator(d));
		assertEquals(Arrays.asList(ba, ab), edges);
		assertTrue(Comparators.doubleComparator(d).compare(a, b) < 0);
		assertTrue(Comparators.intFieldComparator(w).compare(a, b) > 0);
		// MIN_VALUE against 1 yields exactly -1, not a difference that would wrap around.
		assertEquals(-1, Comparators.compareInts(Integer.MIN_VALUE, 1));
	}

	@Test
	void safeComparatorSortIsStableAndTolerant() {
		// compares only the first letter, and inconsistently for 'x': the safe sort must not throw
		class FirstLetter implements Comparator, SafeComparator {
			public int compare(Object a, Object b) {
				char x = ((String) a).charAt(0), y = ((String) b).charAt(0);
				return x == 'x' || y == 'x' ? 1 : x - y;
			}
		}
		Object[] words = {"b2", "a1", "b1", "a2", "c"};
		Comparators.sort(words, new FirstLetter());
		// Equal first letters keep input order, so a1 stays before a2 and b2 before b1.
		assertArrayEquals(new Object[] {"a1", "a2", "b2", "b1", "c"}, words);
		Object[] range = {"z", "c", "a", "b", "y"};
		// Only indexes 1 to 3 are sorted, so the end index is exclusive and z and y stay put.
		Comparators.sort(range, 1, 4, new FirstLetter());
		assertArrayEquals(new Object[] {"z", "a", "b", "c", "y"}, range);
		// A start after the end throws IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> Comparators.sort(range, 3, 1, null));
		List list = new ArrayList(Arrays.asList("b", "a"));
		Comparators.sort(list, Comparators.naturalComparator());
		assertEquals(Arrays.asList("a", "b"), list);
	}
}
