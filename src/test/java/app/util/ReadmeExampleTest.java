package app.util;

import static org.junit.jupiter.api.Assertions.*;

import app.graph.DebugFlags;
import app.graph.EdgeSideMap;
import app.graph.Node2;
import org.junit.jupiter.api.Test;

/** The README's example, as written there. */
class ReadmeExampleTest {
	@Test
	void readmeExampleRuns() {
		DebugFlags graph = new DebugFlags();          // the graph model
		Node2 a = graph.createNode();
		Node2 b = graph.createNode();
		graph.createEdge(a, b);
		EdgeSideMap names = graph.createNodeMap();
		names.set(a, "start");
		graph.put("names", names);                    // a data provider under a key

		GraphCopier copier = new GraphCopier();
		copier.setCopyNodes(true);                    // also copy the data providers
		DebugFlags copy = copier.copy(graph);
		String line = copy.nodeCount() + " nodes, " + copy.edgeCount() + " edge, first is "
		    + copy.getValueSource("names").get(copy.nodes().node());
		assertEquals("2 nodes, 1 edge, first is start", line);
	}
}
