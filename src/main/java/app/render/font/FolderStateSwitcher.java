/*
 * Listens to grouping events and switches a node's displayed bounds between its group form and its
 * other form. A type 6 event records in wasNormal whether the node was a normal node. A later type
 * 4 event reads that flag for nodes that are not normal. It then either sets the folder flag on a
 * FolderStateBounds, or makes bounds 0 (for group nodes) or bounds 1 (for other nodes) of a
 * ProxyRealizer the active one.
 */
package app.render.font;

import app.graph.Node;
import app.graph.edit.ViewGraph;
import app.graph.edit.ProxyRealizer;
import app.graph.edit.NodeRealizer;

public class FolderStateSwitcher implements GroupingListener {
	/**
	 * Defaults to true, so without an earlier type 6 event no size is copied when switching to
	 * bounds 1.
	 */
	boolean wasNormal = true;
	boolean autoExpand;
	
	public boolean getAutoExpand() {
		return autoExpand;
	}
	
	public void setAutoExpand(boolean value) {
		autoExpand = value;
	}
	
	public void handleEvent(GroupingEvent event) {
		GroupingManager source = (GroupingManager)event.getSource();

		if (event.getType() == 6) {
			// remember whether the node was a normal node before the change
			wasNormal = source.isNormalNode((Node)event.getData());
			if (GroupingManager.flag == 0) {
				return;
			}
		}
		
		if (event.getType() == 4) {
			Node node = (Node)event.getData();
			
			NodeRealizer bounds = ((ViewGraph)node.getGraph()).getNodeBounds(node);

			if (source.isNormalNode(node)) {
				return;
			}
			
			boolean expanded = false;
			if (bounds instanceof FolderStateBounds) {
				((FolderStateBounds)bounds).setFolder(source.isFolderNode(node));
			} else if (bounds instanceof ProxyRealizer) {
				ProxyRealizer rebound = (ProxyRealizer)bounds;
				// Read before the active bounds change so that, with autoExpand on, the same
				// expanded state is set again after the switch.
				expanded = rebound.isExpanded();
				
				if (source.isGroupNode(node)) {
					NodeRealizer adjust = rebound.getBoundsAt(0);
					
					rebound.setActiveBounds(adjust);
					
					if (getAutoExpand()) {
						rebound.setExpanded(expanded);
					}
					
					if (adjust instanceof FolderStateBounds) {
						((FolderStateBounds)adjust).setFolder(false);
					}
				} else {
					NodeRealizer adjust = rebound.getBoundsAt(1);					
					rebound.setActiveBounds(adjust);
					
					if (getAutoExpand()) {
						rebound.setExpanded(expanded);
					}
					
					// take over the size of the first bounds
					// if the node was not a normal node before
					if (!wasNormal) {
						// Example: a node shown as a group at 200×120 that becomes a folder gets
						// bounds 1 resized to 200×120.
						adjust.setSize(rebound.getBoundsAt(0).getWidth(), 
								rebound.getBoundsAt(0).getHeight());
					}
					
					if (adjust instanceof FolderStateBounds) {
						((FolderStateBounds)adjust).setFolder(true);
					}
				}
			} 
		}
	}
}
