package app.render.font;

import app.graph.Graph;
import app.graph.Edge;
import app.graph.GraphEvent;
import app.graph.GraphListener;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;

/**
 * Keeps the manager's shadow graph in step with graph events and re-fires them as grouping events for
 * the tree model.
 */
class GraphEventListener implements GraphListener {
	private final GroupingManager grouping;
	
	GraphEventListener(GroupingManager grouping) {
		this.grouping = grouping;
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
					
					Node oldGraphNode = grouping.getGraphNode(oldGraph);
					Node target 			= grouping.getGraphNode(newGraph);
					
					// Chooses the new mirror parent: the old graph node's mirror when isAncestor
					// holds, otherwise the mirror of the node owning the new graph.
					if (grouping.isAncestor(target, oldGraphNode)) {
						Node targetNode = 
							GroupingManager.mirrorNode(grouping, oldGraphNode);
						
						// move the mirrored nodes below the mirror
						// of the old graph's node
						NodeList movedNodes = GroupingManager.mirrorNodes(grouping, group);
						
						NodeCursor cursor = movedNodes.nodes();
						Node node = null;
						Node targetChild = null;
						Edge edge = null;
						
						while (cursor.isValid()) {
							node = cursor.node();
							targetChild = GroupingManager.mirrorNode(grouping, node);
							edge = targetChild.firstEdge();
							
							GroupingManager.moveNode(grouping, targetChild, targetNode, edge, grouping.isFolderNode(node));
							cursor.next();							
							if (flag != 0) break;
						}
						
						// finally, send a synthetic event from the target node's graph
						grouping.fireGroupingEvent(new GroupingEvent(grouping, 
								(byte) 3, 
								GroupingManager.mirrorGraph(grouping, GroupingManager.graphOf(grouping, targetNode)), movedNodes));						
					} else {
						// move the mirrored nodes below the mirror
						// of the node whose inner graph they are now in
						
						Node targetNode = GroupingManager.mirrorNode(grouping, target);
						NodeList movedNodes = GroupingManager.mirrorNodes(grouping, group);
						
						NodeCursor cursor = movedNodes.nodes();
						Node node = null;
						Node targetChild = null;
						Edge edge = null;
						
						while (cursor.isValid()) {
							node = cursor.node();
							targetChild = GroupingManager.mirrorNode(grouping, node);
							edge = targetChild.firstEdge();
							
							GroupingManager.moveNode(grouping, targetChild, targetNode, edge, 
									grouping.isFolderNode(node) || grouping.isGroupNode(node));
							cursor.next();							
							if (flag != 0) break;
						}
						
						// finally, send a synthetic move event on the new graph
						grouping.fireGroupingEvent(new GroupingEvent(grouping,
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
				grouping.fireGroupingEvent(new GroupingEvent(grouping, (byte) 10, 
						null, null));
			
				break;
			}
			case GraphEvent.POST_EVENT : {
				grouping.fireGroupingEvent(new GroupingEvent(grouping, (byte) 11, 
						null, null));
			
				break;
			}
			// node about to be removed
			case GraphEvent.PRE_NODE_REMOVAL: {
				Node node = (Node)event.getData();
				
				// A group node's children are detached and the group is cleared before the node's
				// new parent is looked at.
				if (grouping.isGroupNode(node)) {
					NodeList group = new NodeList(grouping.getChildren(node));						
					grouping.detachNodes(group);
					grouping.clearGroup(node);
				}	
				
				Node newParent = grouping.getParentNode(node);
				if (grouping.isGroupNode(newParent)) {
					Node targetNode = grouping.getGraphNode(event.getGraph());
					NodeList group = new NodeList(node);
					grouping.adoptNodes(group, targetNode);
				}
					
				// synchronize the node in the mirrored graph
				GroupingManager.mirrorGraph(grouping, event.getGraph()).syncNode((Node)event.getData());

				// notify outside listeners
				
				grouping.fireGroupingEvent(new GroupingEvent(grouping, 
						(byte) 1, 
						event.getGraph(), event.getData()));	
				
				break;
			}
			// node removed
			case GraphEvent.POST_NODE_REMOVAL: {
				Node node = (Node)event.getData();
				
				// nodeMap maps a node to its shadow copy. The copy leaves the shadow graph and the
				// mapping is dropped.
				Node shadowNode = (Node)GroupingManager.nodeMap(grouping).get(node);
				
				GroupingManager.shadowGraph(grouping).removeNode(shadowNode);
				GroupingManager.nodeMap(grouping).remove(node);
				break;
			}
			// node added
			case GraphEvent.NODE_CREATION:
			case GraphEvent.NODE_REINSERTION: {
				Node node = (Node)event.getData();
				
				Node shadowParent = 
						(Node)GroupingManager.graphNodeMap(grouping).get(event.getGraph());
				
				// Each added node gets a shadow node under the shadow of its graph's node, plus a
				// reverse link back to the original.
				Node shadowNode = GroupingManager.shadowGraph(grouping).createNode();

				GroupingManager.nodeMap(grouping).put(node, shadowNode);
				
				GroupingManager.reverseLinks(grouping).link(shadowNode, node);
				GroupingManager.shadowGraph(grouping).setParent(shadowNode, shadowParent);
				
				// Fired only after the shadow node and its links exist, so listeners can resolve
				// them.
				grouping.fireGroupingEvent(new GroupingEvent(grouping, 
						(byte) 0, 
						event.getGraph(), event.getData()));

				break;
			}
			default:break;
		}
	}
}
