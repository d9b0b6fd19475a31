/*
 * Checks how the graph model removes and reinserts nodes and edges: the listener events each step
 * fires, how indices are renumbered, and how an edge constructor places a new edge relative to a
 * reference edge in both endpoint lists.
 */
package app.graph;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class GraphModelTest {
	@Test
	void removeAndReinsertKeepIndicesAndTellListeners() {
		Graph g = new Graph();
		List<Integer> types = new ArrayList<>();
		g.addGraphListener(e -> types.add(e.getType()));
		Node a = g.createNode(), b = g.createNode(), c = g.createNode();
		Edge ab = g.createEdge(a, b), loop = g.createEdge(b, b), bc = g.createEdge(b, c);
		Edge ca = g.createEdge(c, a);
		types.clear();

		g.removeNode(b);
		assertEquals(List.of(2, 4, 5, 4, 5, 4, 5, 3), types);
		assertNull(b.getOwner());
		assertNull(ab.getGraph());
		// c was created third and drops to index 1, and ca was created fourth and drops to 0, so
		// removal renumbers what remains.
		assertEquals(1, c.index());
		assertEquals(0, ca.index());
		assertEquals(1, g.edgeCount());
		assertEquals(0, a.outDegree());

		types.clear();
		// Reinsertion appends: b returns at index 2 behind a and c, bc returns at 1 behind ca, and
		// loop, which is not reinserted, stays out.
		g.reInsertNode(b);
		g.reInsertEdge(bc);
		assertEquals(List.of(6, 7), types);
		assertEquals(2, b.index());
		assertEquals(1, bc.index());
		assertSame(bc, c.inEdges().edge());
		assertNull(loop.graph());
	}

	@Test
	void edgeConstructorPlacesRelativeToReference() {
		Graph g = new Graph();
		Node a = g.createNode(), b = g.createNode();
		Edge e1 = g.createEdge(a, b), e2 = g.createEdge(a, b);
		Edge e3 = new Edge(g, a, e2, b, null, Edge.BEFORE, Edge.BEFORE);
		EdgeCursor out = a.outEdges();
		assertEquals(List.of(e1, e3, e2), new EdgeList(out));
		assertSame(e3, b.inEdges().edge());
		// Walking back from the last edge checks the out-list links in reverse order too.
		out.toLast();
		assertSame(e2, out.edge());
		out.prev();
		assertSame(e3, out.edge());
	}
}
