/*
 * Checks the adapters that present graph structure and plain collections through Iterable,
 * Iterator and cursor views. The first test fixes the order each Iterables view yields for three
 * nodes with edges a→b and c→a. The second concatenates two list cursors, turns the result into an
 * array and into iterators, and wraps lists as node and edge cursors.
 */
package app.util;

import static org.junit.jupiter.api.Assertions.*;

import app.graph.Cursor;
import app.graph.Graph;
import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.Node;
import app.graph.NodeCursor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import org.junit.jupiter.api.Test;

class CursorAdaptersTest {
	/**
	 * Drains any Iterable into a list, so the whole sequence and its order can be checked with one
	 * assertEquals.
	 */
	private static List list(Iterable it) {
		List l = new ArrayList();
		it.forEach(l::add);
		return l;
	}

	@Test
	void iterablesOverGraph() {
		Graph g = new Graph();
		Node a = g.createNode(), b = g.createNode(), c = g.createNode();
		Edge ab = g.createEdge(a, b), ca = g.createEdge(c, a);
		assertEquals(Arrays.asList(a, b, c), list(Iterables.graphNodes(g)));
		assertEquals(Arrays.asList(ab, ca), list(Iterables.graphEdges(g)));
		assertEquals(Arrays.asList(ca), list(Iterables.inEdges(a)));
		assertEquals(Arrays.asList(ab), list(Iterables.outEdges(a)));
		assertEquals(Arrays.asList(ab, ca), list(Iterables.incidentEdges(a)));
		assertEquals(Arrays.asList(b), list(Iterables.childNodes(a)));
		assertEquals(Arrays.asList(b, c), list(Iterables.neighbors(a)));
	}

	@Test
	void cursorsOverCollections() {
		Cursor abc = CursorUtil.concatenate(CursorUtil.cursorOf(Arrays.asList("a", "b")),
				CursorUtil.cursorOf(Arrays.asList("c")));
		assertEquals(3, abc.size());
		assertArrayEquals(new Object[] {"a", "b", "c"}, CursorUtil.toArray(abc, null));
		// After the reset, toIterator yields from "a". toIteratorFromStart below still yields all
		// three, even though the iterator above has already taken two elements.
		abc.reset();
		Iterator it = CursorUtil.toIterator(abc);
		it.next();
		assertEquals("b", it.next());
		assertEquals(Arrays.asList("a", "b", "c"), list(() -> CursorUtil.toIteratorFromStart(abc)));

		Graph g = new Graph();
		Node a = g.createNode(), b = g.createNode();
		Edge e = g.createEdge(a, b);
		// A node cursor over a list starts on its first element, b. After one advance it is on a.
		NodeCursor nc = CursorUtil.nodeCursorOf(Arrays.asList(b, a));
		assertSame(b, nc.currentNode());
		nc.advance();
		assertSame(a, nc.node());
		// The edge cursor over a one-element list is valid on e, and is no longer valid after a
		// single advance.
		EdgeCursor ec = CursorUtil.edgeCursorOf(Arrays.asList(e));
		assertTrue(ec.isValid());
		assertSame(e, ec.currentEdge());
		ec.advance();
		assertFalse(ec.isValid());
	}
}
