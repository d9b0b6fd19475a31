/*
 * Checks GraphCopier in two uses: copying a whole graph into a new one, and copying a node
 * selection back into the same graph. In the full copy, node order, edge endpoints by index, node
 * and edge data maps, and named data providers carry over once their flags are set.
 */
package app.util;

import static org.junit.jupiter.api.Assertions.*;

import app.graph.Graph;
import app.graph.Edge;
import app.graph.DataMap;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;
import org.junit.jupiter.api.Test;

class GraphCopierTest {
	@Test
	void copiesGraphWithMapsAndProviders() {
		Graph g = new Graph();
		Node a = g.createNode(), b = g.createNode(), c = g.createNode();
		Edge ab = g.createEdge(a, b);
		g.createEdge(b, c);
		DataMap nodeMap = g.createNodeMap();
		nodeMap.set(a, "A");
		DataMap edgeMap = g.createEdgeMap();
		edgeMap.set(ab, 7);
		DataMap provider = g.createNodeMap();
		provider.set(b, "B");
		g.put("names", provider);

		GraphCopier copier = new GraphCopier();
		copier.setCopyNodeData(true);
		copier.setCopyEdgeData(true);
		copier.setCopyDataProviders(true);
		Graph copy = copier.copy(g);

		assertEquals(3, copy.nodeCount());
		assertEquals(2, copy.edgeCount());
		// The first copied edge joins nodes 0 and 1, so the copy keeps the source's node order and
		// edge order.
		Edge first = copy.edgeCursor().edge();
		assertEquals(0, first.source().index());
		assertEquals(1, first.target().index());
		assertEquals("A", copy.getNodeMaps()[0].get(copy.nodes().node()));
		assertEquals(7, copy.getEdgeMaps()[0].get(first));
		// The provider registered as "names" is found in the copy under the same name and keeps
		// b's value on the copy of b.
		assertEquals("B", copy.getValueSource("names").get(first.target()));
	}

	@Test
	void copiesSelectionIntoSameGraph() {
		Graph g = new Graph();
		Node a = g.createNode(), b = g.createNode(), c = g.createNode();
		g.createEdge(a, b);
		g.createEdge(b, c);
		NodeList sel = new NodeList();
		sel.add(a);
		sel.add(b);
		NodeList copies = new GraphCopier().copy(g, sel.cursor(), g);
		assertEquals(2, copies.size());
		// Copying into g itself appends the two copies to the three originals, giving five nodes.
		assertEquals(5, g.nodeCount());
		// only the edge between two selected nodes is copied
		assertEquals(3, g.edgeCount());
		NodeCursor nc = copies.cursor();
		assertSame(g, nc.node().getGraph());
		// The first returned node is the copy of a. Its one out edge is the copied a→b edge, which
		// now joins the two copies.
		assertEquals(1, nc.node().outDegree());
	}
}
