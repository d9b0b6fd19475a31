package app.graph;

import java.util.ArrayList;

/**
 * A node of a graph ({@link Graph}), with its outgoing and incoming edges in order.
 */
public class Node {
	Graph graph;
	int index;
	final ArrayList<Edge> outList = new ArrayList<>();
	final ArrayList<Edge> inList = new ArrayList<>();

	protected Node() {
	}

	/** The graph holding this node, or null once it is removed. */
	public Graph getGraph() {
		return graph;
	}

	public Graph getOwner() {
		return graph;
	}

	/** Position of this node in its graph's node order. */
	public int index() {
		return index;
	}

	public int outDegree() {
		return outList.size();
	}

	/** The outgoing, then the incoming edges (a self-loop appears in both). */
	public EdgeCursor edges() {
		ArrayList<Edge> all = new ArrayList<>(outList);
		all.addAll(inList);
		return new ArrayCursor(all.toArray());
	}

	public EdgeCursor edgeCursor() {
		return edges();
	}

	public EdgeCursor outEdges() {
		return new ArrayCursor(outList.toArray());
	}

	public EdgeCursor inEdges() {
		return new ArrayCursor(inList.toArray());
	}

	/** The first edge of {@link #edges()}, or null. */
	public Edge firstEdge() {
		return !outList.isEmpty() ? outList.get(0) : inList.isEmpty() ? null : inList.get(0);
	}

	/** The targets of the outgoing edges. */
	public NodeCursor children() {
		Object[] nodes = new Object[outList.size()];
		for (int i = 0; i < nodes.length; i++) {
			nodes[i] = outList.get(i).target;
		}
		return new ArrayCursor(nodes);
	}

	/** The opposite ends of the edges of {@link #edges()}. */
	public NodeCursor neighbors() {
		Object[] nodes = new Object[outList.size() + inList.size()];
		int i = 0;
		for (Edge e : outList) {
			nodes[i++] = e.target;
		}
		for (Edge e : inList) {
			nodes[i++] = e.source;
		}
		return new ArrayCursor(nodes);
	}

	public String toString() {
		return "n" + index;
	}
}
