package app.graph.edit;

import app.geom.Position;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;
import app.layout.NodeMover;
import app.render.font.GroupingManager;
import app.render.font.Hideable;
import app.render.font.Toggle;
import java.awt.event.ActionEvent;
import java.awt.geom.Rectangle2D;

/**
 * Opens each selected folder node of the graph's GroupingManager into a group where the folder stood,
 * moving its selected inner nodes along, then restores the earlier selection.
 */
public class MoveSelectionAction extends SelectionAction
{
	private boolean snapToGrid;

	public MoveSelectionAction()
	{
		this(null);
	}

	public MoveSelectionAction(ViewModel view) {
		super(ActionKeys.MOVE_SELECTION.toString(), view);	}

	public void actionPerformed(ActionEvent e)
	{
		ViewModel view = getViewModel(e);
		if (view != null)
			moveSelection(view);
	}

	public void moveSelection(ViewModel view)
	{
		boolean af = NodeRealizer.enabled;
		ViewGraph g = view.getDocument();
		GroupingManager gw = getWorker(g);
		// Without a worker for the document, nothing is moved.
		if (gw == null) {
			return;
		}

		// Movable nodes are collected first, because the loop below unselects them.
		NodeList nodes = new NodeList();
		NodeCursor it = g.selectedNodes();
		while (it.hasNext()) {
			Node node = it.node();
			if (af) {
				return;
			}
			if (canMove(g, node)) {
				nodes.add(node);
			}
			it.advance();
		}

		// The snapshot is taken before unselecting so that it can be restored afterwards.
		NodeList previousSelection = new NodeList(g.getSelectionSnapshot());

		g.beginUpdate();
		update: {
			try
			{
				g.unselectAll(nodes.nodeCursor());
				it = nodes.nodeCursor();
				while (it.hasNext()) {
					Node sourceNode = it.node();
					Node copiedNode = gw.getParentNode(sourceNode);
					if (af) {
						break update;
					}
					if (copiedNode != null)
					{
						// When the node has a parent, its realizer's toggle is disabled during the move. It
						// is re-enabled in finally only if it was enabled before.
						Toggle sourceLabel = g
								.getLabel(copiedNode).getToggle();
						boolean enabled = (sourceLabel != null) && (sourceLabel.isEnabled());
						if (enabled)
						{
							sourceLabel.setEnabled(false);
						}
						try {
							moveNode(sourceNode, g);
						} finally {
							if (enabled)
								sourceLabel.setEnabled(true);
						}
					}
					else {
						moveNode(sourceNode, g);
					}
					it.advance();
				}
			} catch (Throwable e) {
				// endUpdate runs on failure too, so every beginUpdate stays paired.
				g.endUpdate();
				throw e;
			}
			g.endUpdate();
		}
		// The whole earlier selection is restored, including nodes that were not movable.
		if (shouldSelectAfterMove()) {
			it = previousSelection.nodeCursor();
			while (it.hasNext()) {
				g.setSelected(it.node(), true);
				it.advance();
				if (af)
					break;
			}
		}
	}

	/**
	 * A node must be selectable in the document and movable per the worker.
	 */
	protected boolean canMove(ViewGraph g, Node n)
	{
		GroupingManager gw = getWorker(g);
		return (g.isSelectable(n)) && (gw.isFolderNode(n));
	}

	/**
	 * Bounds, label and flush happen inside one update; the document flush follows its end.
	 */
	public void moveNode(Node target, ViewGraph g)
	{
		g.beginUpdate();
		try {
			adjustBounds(target, g);
			moveLabel(g, target);
			flushNode(target, g);
		} finally {
			g.endUpdate();
		}
		g.flush();
	}

	/**
	 * Shifts the node, plus its selected inner nodes, by its location minus the realizer bounds. At
	 * (100, 50) with bounds at (40, 10) that shift is (60, 40).
	 */
	private void moveLabel(ViewGraph g, Node node)
	{
		GroupingManager gw = getWorker(g);

		Position loc = g.getLayout(node);

		// Inner selected nodes are captured before the folder opens into the node's graph.
		NodeList nodes = new NodeList(gw.getInnerGraph(node)
				.selectedNodes());
		gw.openFolder(node);

		NodeRealizer lb = g.getLabel(node);
		adjustLabel(lb);

		Rectangle2D.Double bounds = lb.getBounds();

		// Selected inner nodes move together with the node.
		if (nodes.size() > 0) {
			nodes.add(node);
			NodeMover.moveNodes(g, nodes.nodeCursor(),
					loc.x - bounds.x,
					loc.y - bounds.y);
			if (!NodeRealizer.enabled)
				return;
		}
		NodeMover.moveNode(g, node, loc.x - bounds.x,
				loc.y - bounds.y);
	}

	/**
	 * An adjustable label is switched to model 0, and a hidden label is made visible.
	 */
	protected void adjustLabel(NodeRealizer label)
	{
		if ((label instanceof ProxyRealizer)) {
			ProxyRealizer ll = (ProxyRealizer) label;
			boolean b = ll.isAutoSize();
			label = ll.getModel(0);
			ll.setModel(label);

			// The auto-size flag read before setModel is reapplied only when snapping to grid.
			if (isSnapToGrid()) {
				ll.setAutoSize(b);
			}
			if (!(label instanceof Hideable) || !((Hideable) label).isHidden())
			{
				return;
			}
			((Hideable) label).setHidden(false);
			if (!NodeRealizer.enabled)
				return;
		}
		// Non-adjustable labels are only unhidden.
		if (((label instanceof Hideable)) && (((Hideable) label).isHidden()))
		{
			((Hideable) label).setHidden(false);
		}
	}

	public boolean isSnapToGrid() {
		return this.snapToGrid;
	}

	public void setSnapToGrid(boolean snapToGrid) {
		this.snapToGrid = snapToGrid;
	}
}
