package app.render.font;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

import app.graph.Graph;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;

/**
 * Turns grouping events into Swing tree model events. While a batch is open (depth above zero),
 * events are queued and sent when the outermost batch ends.
 */
class TreeEventDispatcher implements GroupingListener {
	private List pendingEvents;
	/**
	 * Nesting level of batch start and end events (types 10 and 11). Zero means events go straight
	 * to listeners.
	 */
	private int depth;
	private final GraphTreeModel model;
	
	TreeEventDispatcher(GraphTreeModel model) {
		this.model = model;
		this.pendingEvents = new ArrayList();
	}
	
	public void handleEvent(GroupingEvent event) {
		int flag = GroupingManager.flag;
		
		switch (event.getType()) {
			// node added
			case 0 :  {
				Node newNode = (Node)event.getData();
				Object[] path = model.grouping.getPath(newNode);
				// Adding to the model's child list first yields the index this event reports, so
				// the model already matches the event when listeners read it.
				int insertIndex = GraphTreeModel.childInsertIndex(model, newNode);

				int[] indices = { 
						insertIndex 	
				};
				
				Object[] newNodes = { newNode };
				
				TreeModelEvent treeEvent = 
						new TreeModelEvent(
								this,
								path,
								indices,
								newNodes);
				
				if (depth == 0) {
					fireNodesInserted(treeEvent);
					if (flag == 0) return;
				}
				// Queued type codes match GraphTreeModel: 0 remove, 1 insert, 2 change.
				pendingEvents.add(new QueuedEvent(treeEvent, GraphTreeModel.TYPE_INSERT));
				if (flag == 0) return;
			}
	//---------------------------------------------------------------------------		
			// node removed
			case 1 : {
				Node oldNode = (Node)event.getData();
				Object[] path = oldParentPath(oldNode);
				// Takes the node out of its parent's child list and returns its old index, or -1
				// if it was not listed.
				int removeIndex = GraphTreeModel.childRemoveIndex(model, oldNode);
				
				int[] indices = { 
						removeIndex 
				};
				
				Object[] oldNodes = { oldNode };
				
				// The removed node's own child list is dropped, so a re-added node starts with no
				// children.
				model.childrenByParent.remove(oldNode);
				
				TreeModelEvent treeEvent = 
						new TreeModelEvent(
								this, 
								path, 
								indices,
								oldNodes);

				if (depth == 0) {
					fireNodesRemoved(treeEvent);
					if (flag == 0) return;
				}
				pendingEvents.add(new QueuedEvent(treeEvent, GraphTreeModel.TYPE_REMOVE));
				if (flag == 0) return;
			}
	//---------------------------------------------------------------------------		
			// parent changed corresponds to remove & add in close succession
			// only if comparator exists
			case 4 :
				// Type 4 is handled only when a comparator exists. It then runs the same remove
				// and re-insert as type 2.
				if (!GraphTreeModel.isSorted(model)) {
					return;
				}
			case 2 : {
				Node changedNode = (Node)event.getData();
				Object[] oldPath = model.grouping.getPath(changedNode);
				
				int[] indices = new int[1];
				Object[] nodes = new Object[1];
								
				// without a comparator the position stays the same,
				// so just report the node as changed
				if (!GraphTreeModel.isSorted(model)) {
					indices[0] = GraphTreeModel.childIndexOf(model, changedNode);
					nodes[0] = changedNode;
					
					TreeModelEvent treeEvent = 
							new TreeModelEvent(
									this, 
									oldPath, 
									indices,
									nodes);
					
					if (depth == 0) {
						fireNodesChanged(treeEvent);
						if (flag == 0) return;
					}
					pendingEvents.add(new QueuedEvent(treeEvent, GraphTreeModel.TYPE_CHANGE));
					if (flag == 0) return;
				}
				
				// queue the selection state and set it again later
				model.queueSelection(changedNode);
				
				// remove the node
				indices[0] = GraphTreeModel.childRemoveIndex(model, changedNode);
				nodes[0] = changedNode;

				TreeModelEvent treeEvent = 
						new TreeModelEvent(
								this, 
								oldPath, 
								indices,
								nodes);

				// The removal must be sent before the insert. The insert index is computed only
				// after the node has left the list, so the sorted position is right.
				if (depth == 0) {
					fireNodesRemoved(treeEvent);
				} else {
					pendingEvents.add(new QueuedEvent(treeEvent, GraphTreeModel.TYPE_REMOVE));
				}
				
				// insert the node again at its sorted position
				indices = new int[1];
				nodes = new Object[1];
				indices[0] = GraphTreeModel.childInsertIndex(model, changedNode);
				nodes[0] = changedNode;

				treeEvent = 
						new TreeModelEvent(
								this, 
								oldPath, 
								indices,
								nodes);
				
				if (depth == 0) {
					fireNodesInserted(treeEvent);
					// Selection queued before the removal is applied again once the node is back
					// in the tree.
					model.flushSelection();
					if (flag == 0) return;
				}
				pendingEvents.add(new QueuedEvent(treeEvent, GraphTreeModel.TYPE_INSERT));
				if (flag == 0) return;
			}
	//---------------------------------------------------------------------------						
			// children moved -- send the appropriate remove/insert
			// messages
			case 3 :
			case 8 : {
				NodeList group = ((NodeList)event.getData());
				
				// Each removal uses the path of the node's old parent in the tree. Inserts use the
				// path of the first moved node, so all moved nodes are taken to share one new parent.
				Object[] path;
				
				NodeCursor cursor = group.nodes();
				
				while (cursor.isValid()) {
					Node removedNode = cursor.node();
					path = oldParentPath(removedNode);

					// add node which has to be selected later
					model.queueSelection(removedNode);
					
					// Selection is recorded before each removal so it can be set again after the
					// inserts.
					int removeIndex = GraphTreeModel.childRemoveIndex(model, removedNode);
					int[] indices = { 
							removeIndex 
					};
					
					Object[] oldNodes = { removedNode };
					TreeModelEvent treeEvent = 
							new TreeModelEvent(
									this, 
									path, 
									indices,
									oldNodes);
					
					if (depth == 0) {
						fireNodesRemoved(treeEvent);
					} else {
						pendingEvents.add(new QueuedEvent(treeEvent, GraphTreeModel.TYPE_REMOVE));
					}
					cursor.next();
					if (flag != 0) break;
				}
				
				path = model.grouping.getPath(group.firstNode());
				cursor = group.nodes();
				
				while (cursor.isValid()) {
					Node insertedNode = cursor.node();
					
					int insertIndex = GraphTreeModel.childInsertIndex(model, insertedNode);
					
					int[] indices = { 
							insertIndex 
					};
					
					Object[] newNodes = { insertedNode };
					
					TreeModelEvent treeEvent = 
							new TreeModelEvent(
									this, 
									path, 
									indices,
									newNodes);
					
					if (depth == 0) {
						fireNodesInserted(treeEvent);
						model.flushSelection();
					} else {
						pendingEvents.add(new QueuedEvent(treeEvent, GraphTreeModel.TYPE_INSERT));
					}
					
					// A moved folder brings its subtree, so every node below it gets its own
					// insert event.
					if (model.grouping.isFolderNode(insertedNode)) {
						fireChildrenEvents(insertedNode);
					}
					
					cursor.next();
					if (flag != 0) return;
				}
				
				return;
			} 
			// start of a batch of changes
			case 10 : {
				depth++;
				if (flag == 0) return;
			}
			// end of a batch of changes: send what was collected
			case 11 : {
				depth--;
				
				if (depth != 0) {
					return;
				}
				// Zero or one queued event is replayed as is. More than one is collapsed into a
				// single structure-changed event.
				if (pendingEvents.size() > 1) {
					// more than 500 events: just send a full refresh
					// instead of individual insert/delete messages.
					if (pendingEvents.size() > 500) {
						Object[] path = { model.getRoot() };
						TreeModelEvent treeEvent = new TreeModelEvent(this, path);
						fireStructureChanged(treeEvent);  
					} else {
						// try to find a common ancestor graph for all the
						// removals and insertions of children. If found, just send
						// structure changed for that common graph.
						Graph common = null;
						for (int i = 0, n = pendingEvents.size(); i < n; i++) {
							Object eventNode = 
									((QueuedEvent)pendingEvents.get(i)).event.getTreePath().getLastPathComponent();
							
							// If any queued event's parent is not a Node, the refresh falls back
							// to the root graph.
							if (eventNode instanceof Node) {
								Graph nodeGraph = ((Node)eventNode).getGraph();
								
								if (common == null) {
									common = nodeGraph;
									continue;
								}
								// Nodes without a graph do not narrow the common ancestor. If none
								// has one, the root is refreshed.
								if (nodeGraph == null)  {
									continue;
								}
								common = model.grouping.getCommonAncestor(common, nodeGraph);
							} else {
								common = model.grouping.getRootGraph();
								break;
							}
						}
						// now, either we got something -- use the root, if nothing!
						if (common != null) {
							Object[] path = model.grouping.getPath(common);
							TreePath treePath = new TreePath(path);
							TreeModelEvent treeEvent = new TreeModelEvent(this, treePath);
							// structure changed on that graph
							fireStructureChanged(treeEvent);
						} else {
							Object[] path = { model.getRoot() };
							TreeModelEvent treeEvent = new TreeModelEvent(this, path);
							fireStructureChanged(treeEvent);  
						}
					}
				} else {
					int size = pendingEvents.size();
					for (int i = 0; i < size; i++) {
						((QueuedEvent)pendingEvents.get(i)).dispatch(model.listeners);
						if (flag != 0) break;
					}
				}
				
				// The queue is cleared and pending selection applied only when the outermost batch
				// closes.
				pendingEvents.clear();
				model.flushSelection();
				return;
			}
			default: return;		  		
		}
	}

	/**
	 * The tree path ending at the parent under which the model lists a node, taken before the node
	 * leaves that parent's child list.
	 */
	private Object[] oldParentPath(Node node) {
		Object parent = GraphTreeModel.parentOf(model, node);
		if (!(parent instanceof Node)) {
			return new Object[] { parent };
		}
		Object[] above = model.grouping.getPath((Node)parent);
		Object[] path = Arrays.copyOf(above, above.length + 1);
		path[above.length] = parent;
		return path;
	}

	/**
	 * Sends an insert event for every node below a folder, depth first, so listeners learn the
	 * whole subtree.
	 */
	private void fireChildrenEvents(Node parent) {
		int flag = GroupingManager.flag;
		
		Graph innerGraph = model.grouping.getInnerGraph(parent);
		Object[] path = model.grouping.getPath(innerGraph);
		int[] indices = new int[1];
		Object[] childNodes = new Object[1];
		
		NodeCursor cursor = innerGraph.nodes();
		Node child;
		while (cursor.isValid()) {
			child = cursor.node();
			
			// The index comes from the model's child list, so the child must already be listed.
			indices[0] = GraphTreeModel.childIndexOf(model, child);
			childNodes[0] = child;
			
			TreeModelEvent treeEvent = 
					new TreeModelEvent(
							this, 
							path, 
							indices,
							childNodes);

			if (depth == 0) {
				fireNodesInserted(treeEvent);
			} else {
				pendingEvents.add(new QueuedEvent(treeEvent, GraphTreeModel.TYPE_INSERT));
			}
			
			if (model.grouping.isFolderNode(child)) {
				fireChildrenEvents(child);
			}
			cursor.next();
			if (flag != 0) break;
		}
	}
	
	private void fireNodesInserted(TreeModelEvent event) {
		int flag = GroupingManager.flag;
		
		if (model.listeners != null && !model.listeners.isEmpty()) {
			// Listeners are copied to an array first, so a listener may add or remove listeners
			// while it is being notified.
			TreeModelListener[] listeners = new TreeModelListener[model.listeners.size()];
			model.listeners.toArray(listeners);
			
			for (int i = 0; i < listeners.length; i++) {
				listeners[i].treeNodesInserted(event);
				if (flag != 0) return;
			}
		}
	}

	private void fireNodesChanged(TreeModelEvent event) {
		int flag = GroupingManager.flag;
		
		if (model.listeners != null && !model.listeners.isEmpty()) {
			TreeModelListener[] listeners = new TreeModelListener[model.listeners.size()];
			model.listeners.toArray(listeners);
			
			for (int i = 0; i < listeners.length; i++) {
				listeners[i].treeNodesChanged(event);
				if (flag != 0) return;
			}
		}
	}
	
	private void fireStructureChanged(TreeModelEvent event) {
		int flag = GroupingManager.flag;
		
		if (model.listeners != null && !model.listeners.isEmpty()) {
			TreeModelListener[] listeners = new TreeModelListener[model.listeners.size()];
			model.listeners.toArray(listeners);
			
			for (int i = 0; i < listeners.length; i++) {
				listeners[i].treeStructureChanged(event);
				if (flag != 0) return;
			}
		}
	}

	private void fireNodesRemoved(TreeModelEvent event) {
		int flag = GroupingManager.flag;
		
		if (model.listeners != null && !model.listeners.isEmpty()) {
			TreeModelListener[] listeners = new TreeModelListener[model.listeners.size()];
			model.listeners.toArray(listeners);
			
			for (int i = 0; i < listeners.length; i++) {
				listeners[i].treeNodesRemoved(event);
				if (flag != 0) return;
			}
		}
	}
}
