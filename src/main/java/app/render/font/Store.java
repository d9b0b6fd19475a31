package app.render.font;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import app.graph.DebugFlags;
import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.GraphEvent;
import app.graph.Node2;
import app.graph.NodeCursor;
import app.graph.NodeList;
import app.graph.edit.BoundedShape;
import app.graph.edit.EdgeList;
import app.graph.edit.LabelBounds;

/**
 * Grouping manager of a graph hierarchy: group nodes hold nodes of their own graph, folder nodes
 * own an inner graph. A shadow graph mirrors the whole hierarchy (an edge from each parent to
 * each child); a GraphEventListener on every graph keeps it in step and fires store events.
 */
public class Store {
	/** Obfuscator flag; stays 0. */
	public static int flag;

	private static final Map STORES = new WeakHashMap(); // graph -> store

	private final DebugFlags rootGraph;
	private final Shadow shadow = new Shadow();
	private final Node2 shadowRoot = shadow.createNode();
	private final Map nodeMap = new HashMap(); // node -> shadow node
	private final Map graphNodeMap = new HashMap(); // graph -> shadow of its folder (root graph: shadow root)
	private final Map mirrors = new HashMap(); // graph -> Mirror
	private final Map innerGraphs = new HashMap(); // folder node -> inner graph
	private final Set groupNodes = new HashSet();
	private final List listeners = new ArrayList();
	private final GraphEventListener graphListener = new GraphEventListener(this);

	public Store(DebugFlags rootGraph) {
		this.rootGraph = rootGraph;
		addGraph(rootGraph, shadowRoot);
	}

	/** The store managing graph g (its root graph or an inner graph), or null. */
	public static Store forGraph(DebugFlags g) {
		return (Store)STORES.get(g);
	}

	private void addGraph(DebugFlags g, Node2 owner) {
		STORES.put(g, this);
		graphNodeMap.put(g, owner);
		g.addGraphListener(graphListener);
		for (NodeCursor c = g.nodes(); c.isValid(); c.next()) {
			graphListener.onGraphEvent(new GraphEvent(g, GraphEvent.NODE_CREATION, c.node()));
		}
	}

	public DebugFlags getRootGraph() {
		return rootGraph;
	}

	public BoundedShape getInnerGraph(Node2 folder) {
		return (BoundedShape)innerGraphs.get(folder);
	}

	/** The folder node owning g, or null for the root graph. */
	public Node2 getGraphNode(DebugFlags g) {
		return realOf((Node2)graphNodeMap.get(g));
	}

	/** The group a node belongs to, else the folder owning its graph, else null. */
	public Node2 getParentNode(Node2 node) {
		Node2 s = (Node2)nodeMap.get(node);
		return s == null ? null : realOf(shadowParent(s));
	}

	/** The group children of a group node, or the top-level nodes of a folder's inner graph. */
	public NodeCursor getChildren(Node2 node) {
		NodeList children = new NodeList();
		Node2 s = (Node2)nodeMap.get(node);
		if (s != null) {
			for (EdgeCursor c = s.outEdges(); c.isValid(); c.next()) {
				children.add(realOf(c.edge().target()));
			}
		}
		return children.nodes();
	}

	public boolean isGroupNode(Node2 node) {
		return groupNodes.contains(node);
	}

	public boolean isFolderNode(Node2 node) {
		return innerGraphs.containsKey(node);
	}

	public boolean isNormalNode(Node2 node) {
		return !isGroupNode(node) && !isFolderNode(node);
	}

	/** Whether ancestor (null: the root graph) lies above node in the hierarchy. */
	public boolean isAncestor(Node2 ancestor, Node2 node) {
		if (ancestor == null) {
			return true;
		}
		for (Node2 p = getParentNode(node); p != null; p = getParentNode(p)) {
			if (p == ancestor) {
				return true;
			}
		}
		return false;
	}

	/** Makes node a group node; fires 6 before and 4 after the change. */
	public void setGroupNode(Node2 node) {
		fireStoreEvent(new StoreEvent(this, (byte)6, node.getGraph(), node));
		groupNodes.add(node);
		innerGraphs.remove(node);
		fireStoreEvent(new StoreEvent(this, (byte)4, node.getGraph(), node));
	}

	/**
	 * Makes node a folder owning the graph inner; the inner graph's nodes join the hierarchy below
	 * it. Fires 6 before and 4 after the change.
	 */
	public void setFolderNode(Node2 node, BoundedShape inner) {
		fireStoreEvent(new StoreEvent(this, (byte)6, node.getGraph(), node));
		groupNodes.remove(node);
		innerGraphs.put(node, inner);
		addGraph(inner, (Node2)nodeMap.get(node));
		fireStoreEvent(new StoreEvent(this, (byte)4, node.getGraph(), node));
	}

	/**
	 * Opens a folder into a group: the nodes of its inner graph, with their realizers, move into
	 * the folder's graph as its children.
	 */
	public void openFolder(Node2 folder) {
		BoundedShape inner = getInnerGraph(folder);
		BoundedShape outer = (BoundedShape)folder.getGraph();
		NodeList nodes = new NodeList(inner.nodes());
		Map nodeViews = new HashMap();
		Map edgeViews = new HashMap();
		for (NodeCursor c = nodes.nodes(); c.isValid(); c.next()) {
			nodeViews.put(c.node(), inner.getNodeView(c.node()));
		}
		for (EdgeCursor c = inner.edges(); c.isValid(); c.next()) {
			edgeViews.put(c.edge(), inner.getEdgeView(c.edge()));
		}
		outer.moveNodes(nodes);
		for (Object n : nodeViews.keySet()) {
			outer.setRealizer((Node2)n, (LabelBounds)nodeViews.get(n));
		}
		for (Object e : edgeViews.keySet()) {
			outer.setRealizer((Edge)e, (EdgeList)edgeViews.get(e));
		}
		setGroupNode(folder);
		inner.removeGraphListener(graphListener);
		graphNodeMap.remove(inner);
		STORES.remove(inner);
	}

	/** Moves each node up to the parent of its group. */
	public void detachNodes(NodeList nodes) {
		for (NodeCursor c = nodes.nodes(); c.isValid(); c.next()) {
			Node2 parent = getParentNode(c.node());
			relink(c.node(), parent == null ? null : getParentNode(parent));
		}
		fireMoved(nodes);
	}

	/** Drops the group mark of a node (its children are detached first). */
	public void clearGroup(Node2 node) {
		groupNodes.remove(node);
	}

	/** Puts the nodes into group parent, or at the top of their graph when parent is null. */
	public void adoptNodes(NodeList nodes, Node2 parent) {
		for (NodeCursor c = nodes.nodes(); c.isValid(); c.next()) {
			relink(c.node(), parent);
		}
		fireMoved(nodes);
	}

	private void relink(Node2 node, Node2 parent) {
		shadow.setParent((Node2)nodeMap.get(node),
				parent == null ? (Node2)graphNodeMap.get(node.getGraph()) : (Node2)nodeMap.get(parent));
	}

	private void fireMoved(NodeList nodes) {
		if (nodes.size() > 0) {
			fireStoreEvent(new StoreEvent(this, (byte)8, nodes.firstNode().getGraph(), nodes));
		}
	}

	public void addStoreListener(StoreListener l) {
		listeners.add(l);
	}

	public void removeStoreListener(StoreListener l) {
		listeners.remove(l);
	}

	public void fireStoreEvent(StoreEvent event) {
		StoreListener[] all = (StoreListener[])listeners.toArray(new StoreListener[0]);
		for (int i = 0; i < all.length; i++) {
			all[i].handleEvent(event);
		}
	}

	/** The tree path of a node's parent: the root graph, then the enclosing nodes. */
	public Object[] getPath(Node2 node) {
		LinkedList path = new LinkedList();
		for (Node2 p = getParentNode(node); p != null; p = getParentNode(p)) {
			path.addFirst(p);
		}
		path.addFirst(rootGraph);
		return path.toArray();
	}

	/** The tree path ending at the folder owning g; the root graph alone for the root graph. */
	public Object[] getPath(DebugFlags g) {
		Node2 folder = getGraphNode(g);
		if (folder == null) {
			return new Object[] {rootGraph};
		}
		Object[] parent = getPath(folder);
		Object[] path = new Object[parent.length + 1];
		System.arraycopy(parent, 0, path, 0, parent.length);
		path[parent.length] = folder;
		return path;
	}

	/** The innermost graph enclosing both graphs (the root graph at the latest). */
	public DebugFlags getCommonAncestor(DebugFlags g1, DebugFlags g2) {
		Set above = new HashSet();
		for (DebugFlags g = g1; g != null; g = enclosingGraph(g)) {
			above.add(g);
		}
		for (DebugFlags g = g2; g != null; g = enclosingGraph(g)) {
			if (above.contains(g)) {
				return g;
			}
		}
		return rootGraph;
	}

	private DebugFlags enclosingGraph(DebugFlags g) {
		Node2 folder = getGraphNode(g);
		return folder == null ? null : folder.getGraph();
	}

	private Node2 realOf(Node2 s) {
		return (Node2)shadow.real.get(s);
	}

	private static Node2 shadowParent(Node2 s) {
		Edge e = s.inEdges().isValid() ? (Edge)s.inEdges().current() : null;
		return e == null ? null : e.source();
	}

	// accessors of GraphEventListener

	static Node2 mirrorNode(Store store, Node2 node) {
		return node == null ? store.shadowRoot : (Node2)store.nodeMap.get(node);
	}

	/** The moved nodes as the tree model knows them (a copy of the list). */
	static NodeList mirrorNodes(Store store, NodeList nodes) {
		return new NodeList(nodes.nodes());
	}

	static void moveNode(Store store, Node2 child, Node2 parent, Edge link, boolean inner) {
		store.shadow.setParent(child, parent);
	}

	static Mirror mirrorGraph(Store store, DebugFlags g) {
		Mirror m = (Mirror)store.mirrors.get(g);
		if (m == null) {
			m = store.new Mirror(g);
			store.mirrors.put(g, m);
		}
		return m;
	}

	/** The graph a shadow node stands for: its folder's inner graph (the root graph for the shadow root). */
	static DebugFlags graphOf(Store store, Node2 shadowNode) {
		for (Iterator it = store.graphNodeMap.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry)it.next();
			if (e.getValue() == shadowNode) {
				return (DebugFlags)e.getKey();
			}
		}
		return store.rootGraph;
	}

	static Map nodeMap(Store store) {
		return store.nodeMap;
	}

	static Map graphNodeMap(Store store) {
		return store.graphNodeMap;
	}

	static Shadow shadowGraph(Store store) {
		return store.shadow;
	}

	static Shadow reverseLinks(Store store) {
		return store.shadow;
	}

	/** The shadow hierarchy: one node per node, an edge from parent to child, links back. */
	static final class Shadow extends DebugFlags {
		final Map real = new HashMap(); // shadow node -> node

		void link(Node2 shadowNode, Node2 node) {
			real.put(shadowNode, node);
		}

		void setParent(Node2 child, Node2 parent) {
			for (EdgeCursor c = child.inEdges(); c.isValid(); c.next()) {
				removeEdge(c.edge());
			}
			if (parent != null) {
				createEdge(parent, child);
			}
		}
	}

	/** A graph of the hierarchy as the shadow sees it. */
	final class Mirror extends DebugFlags {
		final DebugFlags graph;

		Mirror(DebugFlags graph) {
			this.graph = graph;
		}

		/** Puts a node's shadow back below the shadow of its graph's folder. */
		void syncNode(Node2 node) {
			if (!isGroupNode(getParentNode(node))) {
				shadow.setParent((Node2)nodeMap.get(node), (Node2)graphNodeMap.get(graph));
			}
		}
	}
}
