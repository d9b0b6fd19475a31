package app.graph;

/**
 * A directed edge between two nodes of a graph ({@link Graph}).
 */
public class Edge {
	/** Direction codes of the constructor: insert after or before the reference edge. */
	public static final int AFTER = 0;
	public static final int BEFORE = 1;

	Graph graph;
	int index;
	final Node source;
	final Node target;

	/**
	 * Creates an edge from source to target and inserts it into graph (if not null).
	 * It is placed in the source's outgoing edges after or before sourceRef (sourceDir, null: at
	 * the end or the start), and likewise in the target's incoming edges.
	 */
	public Edge(Graph graph, Node source, Edge sourceRef, Node target, Edge targetRef,
			int sourceDir, int targetDir) {
		this.source = source;
		this.target = target;
		if (graph != null) {
			graph.insertEdge(this, sourceRef, sourceDir, targetRef, targetDir);
		}
	}

	/** Creates an edge of this kind between a and b in g; copy factories use it. */
	public Edge createEdge(Graph g, Node a, Node b) {
		return g.createEdge(a, b);
	}

	/** Called by the graph once this edge has been removed from it. */
	protected void releaseOwner() {
		graph = null;
	}

	public Node source() {
		return source;
	}

	public Node target() {
		return target;
	}

	public Node getSource() {
		return source;
	}

	public Node getTarget() {
		return target;
	}

	public Node getSourceNode() {
		return source;
	}

	public Node getTargetNode() {
		return target;
	}

	/** The end of this edge that is not node. */
	public Node opposite(Node node) {
		return node == source ? target : source;
	}

	/** The graph holding this edge, or null once it is removed. */
	public Graph getGraph() {
		return graph;
	}

	public Graph graph() {
		return graph;
	}

	public Graph getOwner() {
		return graph;
	}

	public boolean isSelfLoop() {
		return source == target;
	}

	/** Position of this edge in its graph's edge order. */
	public int index() {
		return index;
	}

	public String toString() {
		return "e" + index + "(" + source + "->" + target + ")";
	}
}
