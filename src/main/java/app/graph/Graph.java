package app.graph;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A directed graph: it creates, removes and re-inserts nodes and edges, keeps their order and
 * indices, holds node/edge maps and data providers by key, and tells its listeners of changes
 * ({@link GraphEvent} codes).
 */
public class Graph {
	private final ArrayList<Node> nodeList = new ArrayList<>();
	private final ArrayList<Edge> edgeList = new ArrayList<>();
	private final ArrayList<DataMap> nodeMaps = new ArrayList<>();
	private final ArrayList<DataMap> edgeMaps = new ArrayList<>();
	private final Map<Object, ValueSource> providers = new LinkedHashMap<>();
	private final ArrayList<GraphListener> listeners = new ArrayList<>();

	public Graph() {
	}

	/** Creates a node at the end of the node order. */
	public Node createNode() {
		Node node = new Node();
		insertNode(node);
		fire(GraphEvent.NODE_CREATION, node);
		return node;
	}

	/** Creates an edge from source to target at the end of the edge order. */
	public Edge createEdge(Node source, Node target) {
		return new Edge(this, source, null, target, null, Edge.AFTER, Edge.AFTER);
	}

	/** Inserts a new edge (see the Edge constructor). */
	void insertEdge(Edge e, Edge sourceRef, int sourceDir, Edge targetRef, int targetDir) {
		place(e.source.outList, e, sourceRef, sourceDir);
		place(e.target.inList, e, targetRef, targetDir);
		addEdge(e);
		fire(GraphEvent.EDGE_CREATION, e);
	}

	private static void place(List<Edge> list, Edge e, Edge ref, int dir) {
		int i = ref == null ? (dir == Edge.BEFORE ? 0 : list.size())
				: list.indexOf(ref) + (dir == Edge.BEFORE ? 0 : 1);
		list.add(i, e);
	}

	private void insertNode(Node node) {
		node.graph = this;
		node.index = nodeList.size();
		nodeList.add(node);
	}

	private void addEdge(Edge e) {
		e.graph = this;
		e.index = edgeList.size();
		edgeList.add(e);
	}

	/** Removes the node and, before it, its edges. */
	public void removeNode(Node node) {
		fire(GraphEvent.PRE_NODE_REMOVAL, node);
		for (EdgeCursor ec = node.edges(); ec.isValid(); ec.next()) {
			if (ec.edge().graph == this) {
				removeEdge(ec.edge());
			}
		}
		unlistNode(node);
		node.graph = null;
		fire(GraphEvent.POST_NODE_REMOVAL, node);
	}

	private void unlistNode(Node node) {
		nodeList.remove(node.index);
		for (int i = node.index; i < nodeList.size(); i++) {
			nodeList.get(i).index = i;
		}
	}

	public void removeEdge(Edge e) {
		fire(GraphEvent.PRE_EDGE_REMOVAL, e);
		e.source.outList.remove(e);
		e.target.inList.remove(e);
		unlistEdge(e);
		e.releaseOwner();
		fire(GraphEvent.POST_EDGE_REMOVAL, e);
	}

	private void unlistEdge(Edge e) {
		edgeList.remove(e.index);
		for (int i = e.index; i < edgeList.size(); i++) {
			edgeList.get(i).index = i;
		}
	}

	/**
	 * Moves the nodes, with the edges among them, from their graph into this one. Listeners hear
	 * NODES_MOVED first, while the nodes are still in their old graph.
	 */
	public void moveNodes(NodeList nodes) {
		fire(GraphEvent.NODES_MOVED, nodes);
		for (Node node : nodes) {
			for (Edge e : node.outList) {
				if (e.graph != this && nodes.contains(e.target)) {
					e.graph.unlistEdge(e);
					addEdge(e);
				}
			}
			node.graph.unlistNode(node);
			insertNode(node);
		}
	}

	/** Puts a removed node back, at the end of the node order. */
	public void reInsertNode(Node node) {
		insertNode(node);
		fire(GraphEvent.NODE_REINSERTION, node);
	}

	/** Puts a removed edge back between its ends (both must be in this graph). */
	public void reInsertEdge(Edge e) {
		e.source.outList.add(e);
		e.target.inList.add(e);
		addEdge(e);
		fire(GraphEvent.EDGE_REINSERTION, e);
	}

	public int nodeCount() {
		return nodeList.size();
	}

	public int edgeCount() {
		return edgeList.size();
	}

	/** A cursor over a snapshot of the nodes, in order. */
	public NodeCursor nodes() {
		return new ArrayCursor(nodeList.toArray());
	}

	public NodeCursor nodeCursor() {
		return nodes();
	}

	/** A cursor over a snapshot of the edges, in order. */
	public EdgeCursor edges() {
		return new ArrayCursor(edgeList.toArray());
	}

	public EdgeCursor edgeCursor() {
		return edges();
	}

	/** The neighbours of a node (see Node.neighbors). */
	public NodeCursor neighbors(Node node) {
		return node.neighbors();
	}

	public Iterator<Edge> edgeIterator() {
		return new ArrayList<>(edgeList).iterator();
	}

	/** Creates a map for the nodes of this graph. */
	public DataMap createNodeMap() {
		DataMap map = new ItemMap();
		nodeMaps.add(map);
		return map;
	}

	/** Creates a map for the edges of this graph. */
	public DataMap createEdgeMap() {
		DataMap map = new ItemMap();
		edgeMaps.add(map);
		return map;
	}

	public DataMap[] getNodeMaps() {
		return nodeMaps.toArray(new DataMap[0]);
	}

	public DataMap[] getEdgeMaps() {
		return edgeMaps.toArray(new DataMap[0]);
	}

	/** Registers a data provider under key. */
	public void put(Object key, ValueSource provider) {
		providers.put(key, provider);
	}

	/** The data provider registered under key, or null. */
	public ValueSource get(Object key) {
		return providers.get(key);
	}

	public ValueSource getValueSource(Object key) {
		return get(key);
	}

	public Object[] getDataProviderKeys() {
		return providers.keySet().toArray();
	}

	public void addGraphListener(GraphListener listener) {
		listeners.add(listener);
	}

	public void removeGraphListener(GraphListener listener) {
		listeners.remove(listener);
	}

	/** Detaches an item bound to this graph: it hears no more events. */
	public void detach(GraphListener item) {
		removeGraphListener(item);
	}

	/** Tells the listeners that a batch of changes begins. */
	public void firePreEvent() {
		fire(GraphEvent.PRE_EVENT, null);
	}

	/** Tells the listeners that a batch of changes ends. */
	public void firePostEvent() {
		fire(GraphEvent.POST_EVENT, null);
	}

	private void fire(int type, Object data) {
		fireGraphEvent(new GraphEvent(this, type, data));
	}

	public void fireGraphEvent(GraphEvent event) {
		for (GraphListener l : new ArrayList<>(listeners)) {
			l.onGraphEvent(event);
		}
	}

	/** A hash map of values per graph element. */
	private static final class ItemMap implements DataMap {
		private final HashMap<Object, Object> values = new HashMap<>();

		public Object get(Object key) {
			return values.get(key);
		}

		public int getInt(Object key) {
			Object v = values.get(key);
			return v == null ? 0 : ((Number) v).intValue();
		}

		public double getDouble(Object key) {
			Object v = values.get(key);
			return v == null ? 0 : ((Number) v).doubleValue();
		}

		public boolean getBool(Object key) {
			return Boolean.TRUE.equals(values.get(key));
		}

		public void set(Object key, Object value) {
			values.put(key, value);
		}

		public void setInt(Object key, int value) {
			values.put(key, value);
		}

		public void setDouble(Object key, double value) {
			values.put(key, value);
		}

		public void setBool(Object key, boolean value) {
			values.put(key, value);
		}
	}
}
