/*
 * Removes the selected nodes from a graph, either directly through apply or while recording them
 * into a fresh DeleteEdit that createEdit returns. Each node must pass the factory's removal
 * filter, when one exists, and is mapped through EditFactory.deleteNode with the shared copies
 * before removal.
 */
package app.graph.edit;

import app.graph.Graph;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;

final class DeleteEdit extends SelectionBaseEdit
{
	private final EditFactory factory;

	DeleteEdit(EditFactory factory, Graph graph)
	{
		super(graph);
		this.factory = factory;
	}

	DeleteEdit(EditFactory factory, Graph graph, Node n)
	{
		super(graph, n);
		this.factory = factory;
	}

	DeleteEdit(EditFactory factory, Graph graph, NodeList graphObjects)
	{
		super(graph, graphObjects);
		this.factory = factory;
	}

	public ViewEdit createEdit(Graph graph)
	{
		DeleteEdit edit = new DeleteEdit(this.factory, graph);
		deleteNodes(graph, edit);
		return edit;
	}

	public void apply(Graph graph)
	{
		// Passing null skips recording the removed nodes.
		deleteNodes(graph, null);
	}

	private void deleteNodes(Graph graph, DeleteEdit edit)
	{
		boolean af = NodeRealizer.enabled;
		RemovalFilter filter = EditFactory
				.createRemovalFilter(this.factory, graph);

		NodeCursor nc = this.selection.nodeCursor();
		while (nc.hasNext()) {
			// A null filter accepts the node.
			if ((filter == null) || (filter.acceptRemoval(nc.node())))
			{
				Node node = EditFactory.deleteNode(this.factory,
						this.copies, nc.node(), graph);
				// deleteNode may yield null, in which case nothing is removed or recorded for that
				// node.
				if (node != null) {
					graph.removeNode(node);
					if (edit != null) {
						edit.addNode(node);
					}
				}
			}
			nc.advance();
			if (af)
				break;
		}
	}
}
