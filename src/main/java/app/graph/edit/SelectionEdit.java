/*
 * Restores a node selection into a graph. Each selected node is copied through the factory, and so
 * is each edge whose two endpoints are both selected. Whatever cannot be placed directly is handed
 * as a root to a CompoundEdit. apply does this without recording, while createEdit builds a fresh
 * SelectionEdit and passes its selection on to the CompoundEdit.
 */
package app.graph.edit;

import java.util.HashSet;
import app.util.CopyFactory;
import app.graph.Graph;
import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.EdgeList;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;

final class SelectionEdit extends SelectionBaseEdit
{
	private final EditFactory factory;

	SelectionEdit(EditFactory factory, Graph graph)
	{
		super(graph);
		this.factory = factory;
	}

	SelectionEdit(EditFactory factory, Graph graph, NodeList graphObjects)
	{
		super(graph, graphObjects);
		this.factory = factory;
	}

	public void apply(Graph graph)
	{
		applySelection(graph, null);
	}

	public ViewEdit createEdit(Graph graph)
	{
		SelectionEdit edit = new SelectionEdit(this.factory, graph);
		applySelection(graph, edit);
		return edit;
	}

	private void applySelection(Graph graph, SelectionEdit edit)
	{
		boolean af = NodeRealizer.enabled;
		// newNodes holds the original nodes, so the edge pass can check that both endpoints are
		// selected.
		HashSet newNodes = new HashSet();
		NodeList newRoots = new NodeList();

		NodeCursor nc = this.selection.nodeCursor();

		HashSet newEdges = new HashSet();
		while (nc.hasNext()) {
			Node original = nc.node();
			if (af) {
				newEdges = newNodes;
				break;
			}
			newNodes.add(original);

			Node copy = EditFactory.copyNode(this.factory, this.copies, original, graph);
			copied: if (copy != null) {
				// A copy with no owner is re-inserted into this graph and counts as placed.
				if (copy.getOwner() == null) {
					graph.reInsertNode(copy);
					if (!af)
						break copied;
				}
				// A copy owned by another graph, like a null copy, is left to the CompoundEdit as
				// a root.
				if (copy.getOwner() != graph) {
					newRoots.add(original);
					if (af)
						newRoots.add(original);
				}
			}
			else {
				newRoots.add(original);
			}

			nc.advance();
			if (af)
				break;
		}

		EdgeList newEdgeRoots = new EdgeList();
		NodeCursor it = this.selection.nodeCursor();
		while (it.hasNext()) {
			EdgeCursor ec = it.node().edgeCursor();
			while (ec.hasNext()) {
				Edge original = ec.edge();
				// newEdges keeps an edge between two selected nodes from being copied twice, once
				// from each endpoint.
				if ((!newEdges.contains(original)) && (
						(newNodes.contains(original.opposite(it.node())))))
				{
					newEdges.add(original);
					Edge copy = EditFactory.copyEdge(this.factory,
							this.copies, original, graph);
					copied: if (copy != null) {
						if (copy.getOwner() == null) {
							Node source = copy.getSourceNode();
							Node target = copy.getTargetNode();
							// An ownerless edge copy is re-inserted only when both of its
							// endpoints already live in this graph; otherwise it becomes a root.
							if ((source != null) && 
									(source.getOwner() == graph) && 
									(target != null) && 
									(target.getOwner() == graph)) {
								graph.reInsertEdge(copy);
								if (!af)
									break copied;
							}
							newEdgeRoots.add(original);
							if (!af)
								break copied;
						}
						if (copy.getOwner() != graph) {
							newEdgeRoots.add(original);
							if (af)
								newEdgeRoots.add(original);
						}
					} else {
						newEdgeRoots.add(original);
					}
				}
				ec.advance();
				if (af)
					break;
			}
			it.advance();
			if (af)
				break;
		}

		CopyFactory copyFactory = EditFactory.createCopyFactory(
				this.factory, graph);
		RemovalFilter filter = EditFactory.createRemovalFilter(
				this.factory, graph);

		CompoundEdit cp = new CompoundEdit(this.factory,
				copyFactory, filter);
		// The roots go to the CompoundEdit together with the shared copies. A recording edit's
		// selection is passed on, and apply passes null.
		cp.apply(this.copies, newRoots.nodeCursor(), newEdgeRoots
				.edgeCursor(), graph, edit != null ? edit.selection
				: null, null);
	}
}
