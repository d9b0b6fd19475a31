package app.graph.edit;

import app.graph.DebugFlags;
import app.graph.Node2;
import app.graph.NodeCursor;
import app.graph.NodeList;

/**
 * Removes selected nodes that the removal filter accepts; a null filter accepts every node.
 */
final class DeleteEdit extends SelectionBaseEdit
{
	private final EditFactory factory;

	DeleteEdit(EditFactory factory, DebugFlags graph)
	{
		super(graph);
		this.factory = factory;
	}

	DeleteEdit(EditFactory factory, DebugFlags graph, Node2 n)
	{
		super(graph, n);
		this.factory = factory;
	}

	DeleteEdit(EditFactory factory, DebugFlags graph, NodeList graphObjects)
	{
		super(graph, graphObjects);
		this.factory = factory;
	}

	/**
	 * Unlike apply, this records every removed node in the new edit.
	 */
	public ViewEdit createEdit(DebugFlags graph)
	{
		DeleteEdit edit = new DeleteEdit(this.factory, graph);
		deleteNodes(graph, edit);
		return edit;
	}

	public void apply(DebugFlags graph)
	{
		deleteNodes(graph, null);
	}

	private void deleteNodes(DebugFlags graph, DeleteEdit edit)
	{
		boolean af = LabelBounds.enabled;
		RemovalFilter filter = EditFactory
				.createRemovalFilter(this.factory, graph);

		NodeCursor nc = this.selection.nodeCursor();
		while (nc.hasNext()) {
			if ((filter == null) || (filter.acceptRemoval(nc.node())))
			{
				// A null result removes nothing for this node.
				Node2 node = EditFactory.deleteNode(this.factory,
						this.copies, nc.node(), graph);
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
