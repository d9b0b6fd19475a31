/*
 * Auto-scroll step run on each action event. It moves the view center by the stored offsets scaled
 * to the zoom, updates the view, and then sends the pending mouse event back to the canvas as a
 * drag, so dragging continues while the view scrolls. offsetX, offsetY and pendingEvent are
 * written from outside and read on each event.
 */
package app.graph.edit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

final class MouseDragDispatcher implements ActionListener
{
	MouseEvent pendingEvent;
	int offsetX;
	int offsetY;
	private final AutoScroller scroller;

	MouseDragDispatcher(AutoScroller scroller)
	{
		this.scroller = scroller;
	}

	// Scrolls the view by the current offset and replays the last drag event.
	public void actionPerformed(ActionEvent event)
	{
		// With no view attached there is nothing to scroll.
		if (this.scroller.viewModel == null) {
			return;
		}

		Point2D center = this.scroller.viewModel.getCenter();
		double scale = this.scroller.viewModel.getZoom();
		// The offset is divided by three times the zoom, so an offset of 30 at zoom 2 shifts the
		// center by 5 units.
		this.scroller.viewModel.setCenter(center.getX() + this.offsetX / (scale * 3.0D), center
				.getY() + this.offsetY / (scale * 3.0D));

		this.scroller.viewModel.updateView();

		if (this.pendingEvent != null) {
			MouseEvent dispatched = null;
			if (!AutoScroller.isLegacyEvent()) {
				try {
					// As a MOUSE_DRAGGED event, the canvas sees the pending event again
					// as a drag at its original coordinates.
					dispatched = new MouseEvent(this.scroller.viewModel.getCanvasComponent(),
							MouseEvent.MOUSE_DRAGGED, event.getWhen(), this.pendingEvent
									.getModifiers(), this.pendingEvent
									.getX(), this.pendingEvent.getY(),
							this.pendingEvent.getClickCount(), this.pendingEvent
									.isPopupTrigger(), this.pendingEvent
									.getButton());
				} catch (LinkageError e) {
					// If the constructor that takes a button argument cannot be linked, the shared
					// flag switches this and every later event to the older constructor.
					AutoScroller.setLegacyEvent(true);
				}
			}
			if (AutoScroller.isLegacyEvent()) {
				// The older constructor is given a zero timestamp instead of the triggering
				// event's time.
				dispatched = new MouseEvent(this.scroller.viewModel.getCanvasComponent(), MouseEvent.MOUSE_DRAGGED,
						0L, this.pendingEvent.getModifiers(), this.pendingEvent
								.getX(), this.pendingEvent.getY(),
						this.pendingEvent.getClickCount(), this.pendingEvent
								.isPopupTrigger());
			}
			this.scroller.viewModel.getCanvasComponent().dispatchEvent(dispatched);
		}
	}
}
