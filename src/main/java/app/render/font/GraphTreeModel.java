/*
 * Exposes the grouping manager's graph hierarchy to Swing trees, serving children from per-parent
 * lists. The constructor registers a TreeEventDispatcher and fills the lists from the root graph
 * without firing events. The dispatcher then edits the lists through the static accessors and
 * sends the tree events. With a comparator set, every list stays sorted so binary search can place
 * inserts. Nodes that were selected are queued while they are removed and reinserted, and
 * flushSelection selects them again.
 */
package app.render.font;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import app.graph.Graph;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;
import app.graph.edit.ViewGraph;
import app.util.Comparators;

/**
 * TreeModel over the manager's graph hierarchy, rooted at the root graph. Child lists are cached per
 * parent and kept in step by TreeEventDispatcher.
 */
public class GraphTreeModel implements TreeModel {
	GroupingManager grouping;
	
	ArrayList listeners;

	/**
	 * Lists are created on first lookup by childrenOf, so even a leaf gets an empty list once it
	 * is queried.
	 */
	Map childrenByParent; // Map (parent -> List(children))
	/**
	 * Maps a node to the parent it is listed under, either a parent node or the root graph;
	 * resolveParent fills it and removeChild clears it.
	 */
	Map parentCache;
	
	/**
	 * Nodes that were selected when taken out of a list, to be selected again by flushSelection.
	 */
	Set pendingSelection;
	
	TreeEventDispatcher dispatcher;

	Comparator comparator;
	
	/**
	 * Keeps flushSelection from re-entering while it sets selections.
	 */
	boolean flushing;
	
	/**
	 * Kinds passed with queued tree events by TreeEventDispatcher.
	 */
	static final byte TYPE_REMOVE = 0;
	static final byte TYPE_INSERT = 1;
	static final byte TYPE_CHANGE = 2;
	private static final byte TYPE_STRUCTURE = 3;

	public GraphTreeModel(GroupingManager grouping) {
		this.grouping = grouping;
		
		dispatcher = new TreeEventDispatcher(this);
		listeners = new ArrayList();
		childrenByParent = new HashMap();
		parentCache = new HashMap();
		pendingSelection = new HashSet();
		
		grouping.addGroupingListener(dispatcher);

		addSubtree(grouping.getRootGraph());
	}

	/**
	 * After this the model cannot be reused, because its lists and manager are null;
	 * removeTreeModelListener still returns quietly.
	 */
	public void dispose() {
		listeners = null;
		childrenByParent = null;
		parentCache = null;
		pendingSelection = null;
		grouping.removeGroupingListener(dispatcher);
		grouping = null;
		dispatcher = null;
	}
	
	private void addSubtree(Graph graph) {
		int flag = GroupingManager.flag;
		
		NodeCursor cursor = graph.nodes();
		Node node;
		while (cursor.isValid()) {
			node = cursor.node();
			insertChild(node);
			// Inner graphs are walked depth first, and only for folder nodes.
			if (this.grouping.isFolderNode(node)) {
				addSubtree(this.grouping.getInnerGraph(node));
			}
			cursor.next();
			if (flag != 0) break;
		}
	}

	/**
	 * Passing null leaves the current order in place, because sortChildren then does nothing;
	 * later inserts are appended.
	 */
	public void setComparator(Comparator comparator) {
		this.comparator = comparator;
		
		// resort all children
		sortChildren(getRoot());
	}
	
	private void sortChildren(Object parent) {
		int flag = GroupingManager.flag;
		
		if (hasComparator()) {
			// sort current children
			ArrayList children = childrenOf(parent);
			// Sorts in place; the binary search in insertChild depends on every list being ordered
			// by this same comparator.
			Comparators.sort(children, comparator);
			
			// now sort children of the sorted children
			Iterator iter = children.iterator();
			while (iter.hasNext()) {
				sortChildren(iter.next());
				if (flag != 0) break;
			}
		}
	}
	
	public Comparator getComparator() {
		return comparator;
	}	

	private boolean hasComparator() {
		return comparator != null;
	}
	
	private Object resolveParent(Object node) {
		// A cached parent is returned even after the graph changes, until removeChild clears it.
		Object parent = parentCache.get(node);
		
		if (parent == null) {
			Node child = (Node)node;
			
			parent = grouping.getParentNode(child);
			
			// A node without a parent node is listed under the root graph, so the cache never
			// stores null.
			if (parent == null) {
				parent = grouping.getRootGraph();
			}
			parentCache.put(child, parent);
		}
		
		return parent;
	}
	
	public void addTreeModelListener(TreeModelListener listener) {
		listeners.add(listener);
	}

	public void removeTreeModelListener(TreeModelListener listener) {
		if (listeners != null) {
			listeners.remove(listener);
		}
	}
	
	public Object getChild(Object parent, int index) {
		return childrenOf(parent).get(index);
	}

	public int getChildCount(Object parent) {
		return childrenOf(parent).size();
	}

	public int getIndexOfChild(Object parent, Object child) {
		return childrenOf(parent).indexOf(child);
	}

	public Object getRoot() {
		return grouping.getRootGraph();
	}

	/**
	 * Non-Node objects such as graphs are never leaves, and a node no longer in any graph is
	 * always a leaf.
	 */
	public boolean isLeaf(Object node) {
		if (node instanceof Node) {
			Node n = (Node)node;
			if (n.getGraph() == null) {
				return true;
			}
			if (grouping.isGroupNode(n)) { 
				return false;
			}
			if (grouping.isFolderNode(n)) {
				return false;
			}
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Sets the new label and fires a node changed grouping event, then refreshes the views of the shape
	 * and of every enclosing graph up to the top.
	 */
	public void valueForPathChanged(
			TreePath path, 
			Object newValue) {
		int flag = GroupingManager.flag;
		
		Object lastPathComponent = path.getLastPathComponent();
		if (lastPathComponent instanceof Node) {
			Node n = (Node)lastPathComponent;
			if (n.getGraph() instanceof ViewGraph) {
				ViewGraph shape = (ViewGraph)n.getGraph(); 
				
				shape.markNodes(new NodeList(n).nodes());
				
				shape.setLabelText(n, 
						newValue.toString());
				// tells the listeners, and re-sorts the node when a comparator is set
				this.grouping.fireGroupingEvent(new GroupingEvent(this.grouping, (byte)2, shape, n));
				shape.updateViews();
				
				// Walks upward, refreshing the graph that holds the node owning the previous
				// graph, and stops when getGraphNode returns null; it uses the manager found for
				// shape, which may differ from the field.
				GroupingManager grouping = GroupingManager.forGraph(shape);
				if (grouping != null) {
					Node graphNode = grouping.getGraphNode(shape);
					while(graphNode != null) {
						((ViewGraph)graphNode.getGraph()).updateViews();
						graphNode = grouping.getGraphNode(graphNode.getGraph());
						if (flag != 0) break;
					}
				}
			}
		}
	}
	
	private int indexOfChild(Object child) {
		return childrenOf(resolveParent(child)).indexOf(child);
	}
	
	private int insertChild(Object child) {
		ArrayList children = childrenOf(resolveParent(child));		
		if (hasComparator()) {
			// the search result gives the sorted position for the insert event
			int index = Collections.binarySearch(children, child, comparator);

			// a negative result encodes the insertion point
			if (index < 0) {
				// Example: with children [a, c, e], searching for d returns -3, so index 2 places
				// d between c and e.
				index = -index - 1;
			}
			
			// found where to add
			children.add(index, child);
			return index;
		} else {
			// Unsorted lists keep arrival order, so the new child's index is the last position.
			children.add(child);
			return children.size() - 1;
		}
	}
	
	private int removeChild(Object child) {
		List children = childrenOf(resolveParent(child));
		int index = children.indexOf(child);

		// A child that is not listed yields -1 and keeps its cached parent.
		if (index >= 0) {
			children.remove(index);
			// Dropping the cached parent makes the next insertChild resolve the node's current
			// parent, which moves rely on.
			parentCache.remove(child);
		}

		return index;
	}
	
	/**
	 * Never returns null; a missing list is created and stored.
	 */
	private ArrayList childrenOf(Object parent) {
		ArrayList children = 
			(ArrayList)childrenByParent.get(parent);
		
		if (children == null) {
			children = new ArrayList();
			childrenByParent.put(parent, children);
		}
		
		return children;
	}
	
	/**
	 * Only nodes that are still in a graph and selected there are queued.
	 */
	void queueSelection(Node node) {
		ViewGraph shape = (ViewGraph)node.getGraph();
		
		if (shape != null) {			
			if (shape.isSelected(node)) {
				pendingSelection.add(node);
			}
		}
	}
	
	void flushSelection() {
		int flag = GroupingManager.flag;
		
		if (!flushing) {
			flushing = true;
			
			try {
				Iterator iter = pendingSelection.iterator();
				Node n;
				ViewGraph shape;
				
				while (iter.hasNext()) {
					n = (Node)iter.next();
					shape = (ViewGraph)n.getGraph();
					
					if (flag != 0) return;
					
					if (shape != null) {
						shape.setSelected(n, true);
					}
				}
	
				pendingSelection.clear();
			} finally {
				flushing = false;
			}
		}
	}

	public static Comparator createDefaultComparator() {
		return new DefaultComparator();
	}

	public static Comparator createFolderComparator() {
		return new FolderComparator();
	}

	public static Comparator createNodeComparator(GroupingManager grouping) {
		return new NodeComparator(grouping);
	}

	// package-static methods only
	static int childInsertIndex(GraphTreeModel model, Object child) {
		// Returns the position where the child was placed, which is used as the index of the
		// insert event.
		return model.insertChild(child);
	}
	
	static Object parentOf(GraphTreeModel model, Object child) {
		return model.resolveParent(child);
	}
	
	static int childRemoveIndex(GraphTreeModel model, Object child) {
		return model.removeChild(child);
	}
	
	static boolean isSorted(GraphTreeModel model) {
		return model.hasComparator();
	}
	
	static int childIndexOf(GraphTreeModel model, Object child) {
		return model.indexOfChild(child);
	}
}
