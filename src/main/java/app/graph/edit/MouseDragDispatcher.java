package app.graph.edit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

/**
 * Each action scrolls the view by the stored offset and, while a drag event is pending, replays it
 * on the canvas.
 */
final class MouseDragDispatcher implements ActionListener
{
	MouseEvent pendingEvent;
	int offsetX;
	int offsetY;
	private final GraphView view;

	MouseDragDispatcher(GraphView view)
	{
		this.view = view;
	}

	// Scrolls the view by the current offset and replays the last drag event.
	public void actionPerformed(ActionEvent event)
	{
		// Without a view model there is nothing to scroll or replay.
		if (this.view.viewModel == null) {
			return;
		}

		Point2D center = this.view.viewModel.getCenter();
		double scale = this.view.viewModel.getZoom();
		// The offset shrinks as zoom grows: an offset of 30 at zoom 2.0 moves the center by 30 /
		// (2.0 * 3) = 5 units.
		this.view.viewModel.setCenter(center.getX() + this.offsetX / (scale * 3.0D), center
				.getY() + this.offsetY / (scale * 3.0D));

		this.view.viewModel.updateView();

		if (this.pendingEvent != null) {
			MouseEvent dispatched = null;
			if (!GraphView.isLegacyEvent()) {
				try {
					// 506 is MouseEvent.MOUSE_DRAGGED, so the canvas sees the pending event again
					// as a drag at its original coordinates.
					dispatched = new MouseEvent(this.view.viewModel.getCanvasComponent(),
							506, event.getWhen(), this.pendingEvent
									.getModifiers(), this.pendingEvent
									.getX(), this.pendingEvent.getY(),
							this.pendingEvent.getClickCount(), this.pendingEvent
									.isPopupTrigger(), this.pendingEvent
									.getButton());
				} catch (LinkageError e) {
					// A LinkageError from the constructor with a button argument sets the shared
					// flag. This replay and all later ones then use the shorter constructor.
					GraphView.setLegacyEvent(true);
				}
			}
			if (GraphView.isLegacyEvent()) {
				// This path drops the button and uses a timestamp of 0.
				dispatched = new MouseEvent(this.view.viewModel.getCanvasComponent(), 506,
						0L, this.pendingEvent.getModifiers(), this.pendingEvent
								.getX(), this.pendingEvent.getY(),
						this.pendingEvent.getClickCount(), this.pendingEvent
								.isPopupTrigger());
			}
			this.view.viewModel.getCanvasComponent().dispatchEvent(dispatched);
		}
	}
}
