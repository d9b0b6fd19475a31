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

import app.graph.Graph;
import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.GraphEvent;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;
import app.graph.edit.ViewGraph;
import app.graph.edit.EdgeRealizer;
import app.graph.edit.NodeRealizer;

/**
 * Grouping manager of a graph hierarchy: group nodes hold nodes of their own graph, folder nodes
 * own an inner graph. A shadow graph mirrors the whole hierarchy (an edge from each parent to
 * each child); a GraphEventListener on every graph keeps it in step and fires grouping events.
 */
public class GroupingManager {
	/** Obfuscator flag; stays 0. */
	public static int flag;

	private static final Map MANAGERS = new WeakHashMap(); // graph -> manager

	private final Graph rootGraph;
	private final Shadow shadow = new Shadow();
	private final Node shadowRoot = shadow.createNode();
	private final Map nodeMap = new HashMap(); // node -> shadow node
	private final Map graphNodeMap = new HashMap(); // graph -> shadow of its folder (root graph: shadow root)
	private final Map mirrors = new HashMap(); // graph -> Mirror
	private final Map innerGraphs = new HashMap(); // folder node -> inner graph
	private final Set groupNodes = new HashSet();
	private final List listeners = new ArrayList();
	private final GraphEventListener graphListener = new GraphEventListener(this);

	public GroupingManager(Graph rootGraph) {
		this.rootGraph = rootGraph;
		addGraph(rootGraph, shadowRoot);
	}

	/** The manager of graph g (its root graph or an inner graph), or null. */
	public static GroupingManager forGraph(Graph g) {
		return (GroupingManager)MANAGERS.get(g);
	}

	private void addGraph(Graph g, Node owner) {
		MANAGERS.put(g, this);
		graphNodeMap.put(g, owner);
		g.addGraphListener(graphListener);
		for (NodeCursor c = g.nodes(); c.isValid(); c.next()) {
			graphListener.onGraphEvent(new GraphEvent(g, GraphEvent.NODE_CREATION, c.node()));
		}
	}

	public Graph getRootGraph() {
		return rootGraph;
	}

	public ViewGraph getInnerGraph(Node folder) {
		return (ViewGraph)innerGraphs.get(folder);
	}

	/** The folder node owning g, or null for the root graph. */
	public Node getGraphNode(Graph g) {
		return realOf((Node)graphNodeMap.get(g));
	}

	/** The group a node belongs to, else the folder owning its graph, else null. */
	public Node getParentNode(Node node) {
		Node s = (Node)nodeMap.get(node);
		return s == null ? null : realOf(shadowParent(s));
	}

	/** The group children of a group node, or the top-level nodes of a folder's inner graph. */
	public NodeCursor getChildren(Node node) {
		NodeList children = new NodeList();
		Node s = (Node)nodeMap.get(node);
		if (s != null) {
			for (EdgeCursor c = s.outEdges(); c.isValid(); c.next()) {
				children.add(realOf(c.edge().target()));
			}
		}
		return children.nodes();
	}

	public boolean isGroupNode(Node node) {
		return groupNodes.contains(node);
	}

	public boolean isFolderNode(Node node) {
		return innerGraphs.containsKey(node);
	}

	public boolean isNormalNode(Node node) {
		return !isGroupNode(node) && !isFolderNode(node);
	}

	/** Whether ancestor (null: the root graph) lies above node in the hierarchy. */
	public boolean isAncestor(Node ancestor, Node node) {
		if (ancestor == null) {
			return true;
		}
		for (Node p = getParentNode(node); p != null; p = getParentNode(p)) {
			if (p == ancestor) {
				return true;
			}
		}
		return false;
	}

	/** Makes node a group node; fires 6 before and 4 after the change. */
	public void setGroupNode(Node node) {
		fireGroupingEvent(new GroupingEvent(this, (byte)6, node.getGraph(), node));
		groupNodes.add(node);
		innerGraphs.remove(node);
		fireGroupingEvent(new GroupingEvent(this, (byte)4, node.getGraph(), node));
	}

	/**
	 * Makes node a folder owning the graph inner; the inner graph's nodes join the hierarchy below
	 * it. Fires 6 before and 4 after the change.
	 */
	public void setFolderNode(Node node, ViewGraph inner) {
		fireGroupingEvent(new GroupingEvent(this, (byte)6, node.getGraph(), node));
		groupNodes.remove(node);
		innerGraphs.put(node, inner);
		addGraph(inner, (Node)nodeMap.get(node));
		fireGroupingEvent(new GroupingEvent(this, (byte)4, node.getGraph(), node));
	}

	/**
	 * Opens a folder into a group: the nodes of its inner graph, with their realizers, move into
	 * the folder's graph as its children.
	 */
	public void openFolder(Node folder) {
		ViewGraph inner = getInnerGraph(folder);
		ViewGraph outer = (ViewGraph)folder.getGraph();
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
			outer.setRealizer((Node)n, (NodeRealizer)nodeViews.get(n));
		}
		for (Object e : edgeViews.keySet()) {
			outer.setRealizer((Edge)e, (EdgeRealizer)edgeViews.get(e));
		}
		setGroupNode(folder);
		inner.removeGraphListener(graphListener);
		graphNodeMap.remove(inner);
		MANAGERS.remove(inner);
	}

	/** Moves each node up to the parent of its group. */
	public void detachNodes(NodeList nodes) {
		for (NodeCursor c = nodes.nodes(); c.isValid(); c.next()) {
			Node parent = getParentNode(c.node());
			relink(c.node(), parent == null ? null : getParentNode(parent));
		}
		fireMoved(nodes);
	}

	/** Drops the group mark of a node (its children are detached first). */
	public void clearGroup(Node node) {
		groupNodes.remove(node);
	}

	/** Puts the nodes into group parent, or at the top of their graph when parent is null. */
	public void adoptNodes(NodeList nodes, Node parent) {
		for (NodeCursor c = nodes.nodes(); c.isValid(); c.next()) {
			relink(c.node(), parent);
		}
		fireMoved(nodes);
	}

	private void relink(Node node, Node parent) {
		shadow.setParent((Node)nodeMap.get(node),
				parent == null ? (Node)graphNodeMap.get(node.getGraph()) : (Node)nodeMap.get(parent));
	}

	private void fireMoved(NodeList nodes) {
		if (nodes.size() > 0) {
			fireGroupingEvent(new GroupingEvent(this, (byte)8, nodes.firstNode().getGraph(), nodes));
		}
	}

	public void addGroupingListener(GroupingListener l) {
		listeners.add(l);
	}

	public void removeGroupingListener(GroupingListener l) {
		listeners.remove(l);
	}

	public void fireGroupingEvent(GroupingEvent event) {
		GroupingListener[] all = (GroupingListener[])listeners.toArray(new GroupingListener[0]);
		for (int i = 0; i < all.length; i++) {
			all[i].handleEvent(event);
		}
	}

	/** The tree path of a node's parent: the root graph, then the enclosing nodes. */
	public Object[] getPath(Node node) {
		LinkedList path = new LinkedList();
		for (Node p = getParentNode(node); p != null; p = getParentNode(p)) {
			path.addFirst(p);
		}
		path.addFirst(rootGraph);
		return path.toArray();
	}

	/** The tree path ending at the folder owning g; the root graph alone for the root graph. */
	public Object[] getPath(Graph g) {
		Node folder = getGraphNode(g);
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
	public Graph getCommonAncestor(Graph g1, Graph g2) {
		Set above = new HashSet();
		for (Graph g = g1; g != null; g = enclosingGraph(g)) {
			above.add(g);
		}
		for (Graph g = g2; g != null; g = enclosingGraph(g)) {
			if (above.contains(g)) {
				return g;
			}
		}
		return rootGraph;
	}

	private Graph enclosingGraph(Graph g) {
		Node folder = getGraphNode(g);
		return folder == null ? null : folder.getGraph();
	}

	private Node realOf(Node s) {
		return (Node)shadow.real.get(s);
	}

	private static Node shadowParent(Node s) {
		Edge e = s.inEdges().isValid() ? (Edge)s.inEdges().current() : null;
		return e == null ? null : e.source();
	}

	// accessors of GraphEventListener

	static Node mirrorNode(GroupingManager grouping, Node node) {
		return node == null ? grouping.shadowRoot : (Node)grouping.nodeMap.get(node);
	}

	/** The moved nodes as the tree model knows them (a copy of the list). */
	static NodeList mirrorNodes(GroupingManager grouping, NodeList nodes) {
		return new NodeList(nodes.nodes());
	}

	static void moveNode(GroupingManager grouping, Node child, Node parent, Edge link, boolean inner) {
		grouping.shadow.setParent(child, parent);
	}

	static Mirror mirrorGraph(GroupingManager grouping, Graph g) {
		Mirror m = (Mirror)grouping.mirrors.get(g);
		if (m == null) {
			m = grouping.new Mirror(g);
			grouping.mirrors.put(g, m);
		}
		return m;
	}

	/** The graph a shadow node stands for: its folder's inner graph (the root graph for the shadow root). */
	static Graph graphOf(GroupingManager grouping, Node shadowNode) {
		for (Iterator it = grouping.graphNodeMap.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry)it.next();
			if (e.getValue() == shadowNode) {
				return (Graph)e.getKey();
			}
		}
		return grouping.rootGraph;
	}

	static Map nodeMap(GroupingManager grouping) {
		return grouping.nodeMap;
	}

	static Map graphNodeMap(GroupingManager grouping) {
		return grouping.graphNodeMap;
	}

	static Shadow shadowGraph(GroupingManager grouping) {
		return grouping.shadow;
	}

	static Shadow reverseLinks(GroupingManager grouping) {
		return grouping.shadow;
	}

	/** The shadow hierarchy: one node per node, an edge from parent to child, links back. */
	static final class Shadow extends Graph {
		final Map real = new HashMap(); // shadow node -> node

		void link(Node shadowNode, Node node) {
			real.put(shadowNode, node);
		}

		void setParent(Node child, Node parent) {
			for (EdgeCursor c = child.inEdges(); c.isValid(); c.next()) {
				removeEdge(c.edge());
			}
			if (parent != null) {
				createEdge(parent, child);
			}
		}
	}

	/** A graph of the hierarchy as the shadow sees it. */
	final class Mirror extends Graph {
		final Graph graph;

		Mirror(Graph graph) {
			this.graph = graph;
		}

		/** Puts a node's shadow back below the shadow of its graph's folder. */
		void syncNode(Node node) {
			if (!isGroupNode(getParentNode(node))) {
				shadow.setParent((Node)nodeMap.get(node), (Node)graphNodeMap.get(graph));
			}
		}
	}
}
