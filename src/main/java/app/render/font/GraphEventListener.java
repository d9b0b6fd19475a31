package app.render.font;

import app.graph.Graph;
import app.graph.Edge;
import app.graph.GraphEvent;
import app.graph.GraphListener;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;

/**
 * Keeps the store's shadow graph in step with graph events and re-fires them as store events for
 * the tree model.
 */
class GraphEventListener implements GraphListener {
	private final GroupingManager store;
	
	GraphEventListener(GroupingManager store) {
		this.store = store;
	}
	
	public void onGraphEvent(GraphEvent event) {
		int flag = GroupingManager.flag;
		
		switch (event.getType()) {
			// children moved
			case GraphEvent.NODES_MOVED: {
				NodeList group = (NodeList)event.getData();
				
				// Empty groups are ignored. The old graph is read from the first node, so all
				// moved nodes are taken to share one graph.
				if (group.size() > 0) {
					Graph oldGraph = group
							.firstNode().getGraph();
					
					Graph newGraph = event.getGraph();
					
					Node oldGraphNode = store.getGraphNode(oldGraph);
					Node target 			= store.getGraphNode(newGraph);
					
					// Chooses the new mirror parent: the old graph node's mirror when isAncestor
					// holds, otherwise the mirror of the node owning the new graph.
					if (store.isAncestor(target, oldGraphNode)) {
						Node targetNode = 
							GroupingManager.mirrorNode(store, oldGraphNode);
						
						// move the mirrored nodes below the mirror
						// of the old graph's node
						NodeList movedNodes = GroupingManager.mirrorNodes(store, group);
						
						NodeCursor cursor = movedNodes.nodes();
						Node node = null;
						Node targetChild = null;
						Edge edge = null;
						
						while (cursor.isValid()) {
							node = cursor.node();
							targetChild = GroupingManager.mirrorNode(store, node);
							edge = targetChild.firstEdge();
							
							GroupingManager.moveNode(store, targetChild, targetNode, edge, store.isFolderNode(node));
							cursor.next();							
							if (flag != 0) break;
						}
						
						// finally, send a synthetic event from the target node's graph
						store.fireGroupingEvent(new GroupingEvent(store, 
								(byte) 3, 
								GroupingManager.mirrorGraph(store, GroupingManager.graphOf(store, targetNode)), movedNodes));						
					} else {
						// move the mirrored nodes below the mirror
						// of the node whose inner graph they are now in
						
						Node targetNode = GroupingManager.mirrorNode(store, target);
						NodeList movedNodes = GroupingManager.mirrorNodes(store, group);
						
						NodeCursor cursor = movedNodes.nodes();
						Node node = null;
						Node targetChild = null;
						Edge edge = null;
						
						while (cursor.isValid()) {
							node = cursor.node();
							targetChild = GroupingManager.mirrorNode(store, node);
							edge = targetChild.firstEdge();
							
							GroupingManager.moveNode(store, targetChild, targetNode, edge, 
									store.isFolderNode(node) || store.isGroupNode(node));
							cursor.next();							
							if (flag != 0) break;
						}
						
						// finally, send a synthetic move event on the new graph
						store.fireGroupingEvent(new GroupingEvent(store,
								(byte) 3, 
								event.getGraph(),
								movedNodes));						
					}
				}
				
				break;
			}							
			// Types 12 and 13 become batch start (10) and end (11), so the tree model queues
			// everything in between.
			case GraphEvent.PRE_EVENT : { 
				store.fireGroupingEvent(new GroupingEvent(store, (byte) 10, 
						null, null));
			
				break;
			}
			case GraphEvent.POST_EVENT : {
				store.fireGroupingEvent(new GroupingEvent(store, (byte) 11, 
						null, null));
			
				break;
			}
			// node about to be removed
			case GraphEvent.PRE_NODE_REMOVAL: {
				Node node = (Node)event.getData();
				
				// A group node's children are detached and the group is cleared before the node's
				// new parent is looked at.
				if (store.isGroupNode(node)) {
					NodeList group = new NodeList(store.getChildren(node));						
					store.detachNodes(group);
					store.clearGroup(node);
				}	
				
				Node newParent = store.getParentNode(node);
				if (store.isGroupNode(newParent)) {
					Node targetNode = store.getGraphNode(event.getGraph());
					NodeList group = new NodeList(node);
					store.adoptNodes(group, targetNode);
				}
					
				// synchronize the node in the mirrored graph
				GroupingManager.mirrorGraph(store, event.getGraph()).syncNode((Node)event.getData());

				// notify outside listeners
				
				store.fireGroupingEvent(new GroupingEvent(store, 
						(byte) 1, 
						event.getGraph(), event.getData()));	
				
				break;
			}
			// node removed
			case GraphEvent.POST_NODE_REMOVAL: {
				Node node = (Node)event.getData();
				
				// nodeMap maps a node to its shadow copy. The copy leaves the shadow graph and the
				// mapping is dropped.
				Node shadowNode = (Node)GroupingManager.nodeMap(store).get(node);
				
				GroupingManager.shadowGraph(store).removeNode(shadowNode);
				GroupingManager.nodeMap(store).remove(node);
				break;
			}
			// node added
			case GraphEvent.NODE_CREATION:
			case GraphEvent.NODE_REINSERTION: {
				Node node = (Node)event.getData();
				
				Node shadowParent = 
						(Node)GroupingManager.graphNodeMap(store).get(event.getGraph());
				
				// Each added node gets a shadow node under the shadow of its graph's node, plus a
				// reverse link back to the original.
				Node shadowNode = GroupingManager.shadowGraph(store).createNode();

				GroupingManager.nodeMap(store).put(node, shadowNode);
				
				GroupingManager.reverseLinks(store).link(shadowNode, node);
				GroupingManager.shadowGraph(store).setParent(shadowNode, shadowParent);
				
				// Fired only after the shadow node and its links exist, so listeners can resolve
				// them.
				store.fireGroupingEvent(new GroupingEvent(store, 
						(byte) 0, 
						event.getGraph(), event.getData()));

				break;
			}
			default:break;
		}
	}
}
