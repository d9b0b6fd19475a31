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
 * Turns store events into Swing tree model events. While a batch is open (depth above zero),
 * events are queued and sent when the outermost batch ends.
 */
class TreeEventDispatcher implements StoreListener {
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
	
	public void handleEvent(StoreEvent event) {
		int _b = Store.flag;
		
		switch (event.getType()) {
			// node added
			case 0 :  {
				Node _newNode = (Node)event.getData();
				Object[] path = model.graph.getPath(_newNode);
				// Adding to the model's child list first yields the index this event reports, so
				// the model already matches the event when listeners read it.
				int insertIndex = GraphTreeModel.childInsertIndex(model, _newNode);

				int[] indices = { 
						insertIndex 	
				};
				
				Object[] newNodes = { _newNode };
				
				TreeModelEvent _event = 
						new TreeModelEvent(
								this,
								path,
								indices,
								newNodes);
				
				if (depth == 0) {
					fireNodesInserted(_event);
					if (_b == 0) return;
				}
				// Queued type codes match GraphTreeModel: 0 remove, 1 insert, 2 change.
				pendingEvents.add(new QueuedEvent(_event, (byte)1));
				if (_b == 0) return;
			}
	//---------------------------------------------------------------------------		
			// node removed
			case 1 : {
				Node _oldNode = (Node)event.getData();
				Object[] path = oldParentPath(_oldNode);
				// Takes the node out of its parent's child list and returns its old index, or -1
				// if it was not listed.
				int removeIndex = GraphTreeModel.childRemoveIndex(model, _oldNode);
				
				int[] indices = { 
						removeIndex 
				};
				
				Object[] oldNodes = { _oldNode };
				
				// The removed node's own child list is dropped, so a re-added node starts with no
				// children.
				model.childrenByParent.remove(_oldNode);
				
				TreeModelEvent _event = 
						new TreeModelEvent(
								this, 
								path, 
								indices,
								oldNodes);

				if (depth == 0) {
					fireNodesRemoved(_event);
					if (_b == 0) return;
				}
				pendingEvents.add(new QueuedEvent(_event, (byte)0));
				if (_b == 0) return;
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
				Node _oldParent = (Node)event.getData();
				Object[] oldPath = model.graph.getPath(_oldParent);
				
				int[] indices = new int[1];
				Object[] nodes = new Object[1];
								
				// without a comparator the position stays the same,
				// so just report the node as changed
				if (!GraphTreeModel.isSorted(model)) {
					indices[0] = GraphTreeModel.childIndexOf(model, _oldParent);
					nodes[0] = _oldParent;
					
					TreeModelEvent _event = 
							new TreeModelEvent(
									this, 
									oldPath, 
									indices,
									nodes);
					
					if (depth == 0) {
						fireNodesChanged(_event);
						if (_b == 0) return;
					}
					pendingEvents.add(new QueuedEvent(_event, (byte)2));
					if (_b == 0) return;
				}
				
				// queue the selection state and set it again later
				model.queueSelection(_oldParent);
				
				// remove the node
				indices[0] = GraphTreeModel.childRemoveIndex(model, _oldParent);
				nodes[0] = _oldParent;

				TreeModelEvent _event = 
						new TreeModelEvent(
								this, 
								oldPath, 
								indices,
								nodes);

				// The removal must be sent before the insert. The insert index is computed only
				// after the node has left the list, so the sorted position is right.
				if (depth == 0) {
					fireNodesRemoved(_event);
				} else {
					pendingEvents.add(new QueuedEvent(_event, (byte)0));
				}
				
				// insert the node again at its sorted position
				indices = new int[1];
				nodes = new Object[1];
				indices[0] = GraphTreeModel.childInsertIndex(model, _oldParent);
				nodes[0] = _oldParent;

				_event = 
						new TreeModelEvent(
								this, 
								oldPath, 
								indices,
								nodes);
				
				if (depth == 0) {
					fireNodesInserted(_event);
					// Selection queued before the removal is applied again once the node is back
					// in the tree.
					model.flushSelection();
					if (_b == 0) return;
				}
				pendingEvents.add(new QueuedEvent(_event, (byte)1));
				if (_b == 0) return;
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
					Node _removeNode = cursor.node();
					path = oldParentPath(_removeNode);

					// add node which has to be selected later
					model.queueSelection(_removeNode);
					
					// Selection is recorded before each removal so it can be set again after the
					// inserts.
					int removeIndex = GraphTreeModel.childRemoveIndex(model, _removeNode);
					int[] indices = { 
							removeIndex 
					};
					
					Object[] oldNodes = { _removeNode };
					TreeModelEvent _event = 
							new TreeModelEvent(
									this, 
									path, 
									indices,
									oldNodes);
					
					if (depth == 0) {
						fireNodesRemoved(_event);
					} else {
						pendingEvents.add(new QueuedEvent(_event, (byte)0));
					}
					cursor.next();
					if (_b != 0) break;
				}
				
				path = model.graph.getPath(group.firstNode());
				cursor = group.nodes();
				
				while (cursor.isValid()) {
					Node _insertNode = cursor.node();
					
					int insertIndex = GraphTreeModel.childInsertIndex(model, _insertNode);
					
					int[] indices = { 
							insertIndex 
					};
					
					Object[] newNodes = { _insertNode };
					
					TreeModelEvent _event = 
							new TreeModelEvent(
									this, 
									path, 
									indices,
									newNodes);
					
					if (depth == 0) {
						fireNodesInserted(_event);
						model.flushSelection();
					} else {
						pendingEvents.add(new QueuedEvent(_event, (byte)1));
					}
					
					// A moved folder brings its subtree, so every node below it gets its own
					// insert event.
					if (model.graph.isFolderNode(_insertNode)) {
						fireChildrenEvents(_insertNode);
					}
					
					cursor.next();
					if (_b != 0) return;
				}
				
				return;
			} 
			// start of a batch of changes
			case 10 : {
				depth++;
				if (_b == 0) return;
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
						TreeModelEvent _event = new TreeModelEvent(this, path);
						fireStructureChanged(_event);  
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
								Graph temp = ((Node)eventNode).getGraph();
								
								if (common == null) {
									common = temp;
									continue;
								}
								// Nodes without a graph do not narrow the common ancestor. If none
								// has one, the root is refreshed.
								if (temp == null)  {
									continue;
								}
								common = model.graph.getCommonAncestor(common, temp);
							} else {
								common = model.graph.getRootGraph();
								break;
							}
						}
						// now, either we got something -- use the root, if nothing!
						if (common != null) {
							Object[] p2 = model.graph.getPath(common);
							TreePath treePath = new TreePath(p2);
							TreeModelEvent _event = new TreeModelEvent(this, treePath);
							// structure changed on that graph
							fireStructureChanged(_event);
						} else {
							Object[] p3 = { model.getRoot() };
							TreeModelEvent _event = new TreeModelEvent(this, p3);
							fireStructureChanged(_event);  
						}
					}
				} else {
					int size = pendingEvents.size();
					for (int i = 0; i < size; i++) {
						((QueuedEvent)pendingEvents.get(i)).dispatch(model.listeners);
						if (_b != 0) break;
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
		Object[] above = model.graph.getPath((Node)parent);
		Object[] path = Arrays.copyOf(above, above.length + 1);
		path[above.length] = parent;
		return path;
	}

	/**
	 * Sends an insert event for every node below a folder, depth first, so listeners learn the
	 * whole subtree.
	 */
	private void fireChildrenEvents(Node parent) {
		int _b = Store.flag;
		
		Graph children = model.graph.getInnerGraph(parent);
		Object[] path = model.graph.getPath(children);
		int[] indices = new int[1];
		Object[] childNodes = new Object[1];
		
		NodeCursor cursor = children.nodes();
		Node child;
		while (cursor.isValid()) {
			child = cursor.node();
			
			// The index comes from the model's child list, so the child must already be listed.
			indices[0] = GraphTreeModel.childIndexOf(model, child);
			childNodes[0] = child;
			
			TreeModelEvent _event = 
					new TreeModelEvent(
							this, 
							path, 
							indices,
							childNodes);

			if (depth == 0) {
				fireNodesInserted(_event);
			} else {
				pendingEvents.add(new QueuedEvent(_event, (byte)1));
			}
			
			if (model.graph.isFolderNode(child)) {
				fireChildrenEvents(child);
			}
			cursor.next();
			if (_b != 0) break;
		}
	}
	
	private void fireNodesInserted(TreeModelEvent event) {
		int _b = Store.flag;
		
		if (model.listeners != null && !model.listeners.isEmpty()) {
			// Listeners are copied to an array first, so a listener may add or remove listeners
			// while it is being notified.
			TreeModelListener[] listeners = new TreeModelListener[model.listeners.size()];
			model.listeners.toArray(listeners);
			
			for (int i = 0; i < listeners.length; i++) {
				listeners[i].treeNodesInserted(event);
				if (_b != 0) return;
			}
		}
	}

	private void fireNodesChanged(TreeModelEvent event) {
		int _b = Store.flag;
		
		if (model.listeners != null && !model.listeners.isEmpty()) {
			TreeModelListener[] listeners = new TreeModelListener[model.listeners.size()];
			model.listeners.toArray(listeners);
			
			for (int i = 0; i < listeners.length; i++) {
				listeners[i].treeNodesChanged(event);
				if (_b != 0) return;
			}
		}
	}
	
	private void fireStructureChanged(TreeModelEvent event) {
		int _b = Store.flag;
		
		if (model.listeners != null && !model.listeners.isEmpty()) {
			TreeModelListener[] listeners = new TreeModelListener[model.listeners.size()];
			model.listeners.toArray(listeners);
			
			for (int i = 0; i < listeners.length; i++) {
				listeners[i].treeStructureChanged(event);
				if (_b != 0) return;
			}
		}
	}

	private void fireNodesRemoved(TreeModelEvent event) {
		int _b = Store.flag;
		
		if (model.listeners != null && !model.listeners.isEmpty()) {
			TreeModelListener[] listeners = new TreeModelListener[model.listeners.size()];
			model.listeners.toArray(listeners);
			
			for (int i = 0; i < listeners.length; i++) {
				listeners[i].treeNodesRemoved(event);
				if (_b != 0) return;
			}
		}
	}
}
