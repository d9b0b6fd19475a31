package app.graph.edit;

import java.awt.Component;
import java.awt.event.MouseEvent;
import javax.swing.Timer;

/**
 * Auto-scroll of a view: while a drag is outside the canvas, a timer scrolls the view toward it
 * and replays the drag (see MouseDragDispatcher).
 */
class AutoScroller {
  private static boolean legacyEvent;
  final ViewModel viewModel;
  private final MouseDragDispatcher dispatcher = new MouseDragDispatcher(this);
  private final Timer timer = new Timer(50, dispatcher);

  AutoScroller(ViewModel viewModel) {
    this.viewModel = viewModel;
  }

  /** Scrolls while the drag event lies outside the canvas, by how far it lies outside. */
  void autoScroll(MouseEvent e) {
    Component c = viewModel.getCanvasComponent();
    int dx = e.getX() < 0 ? e.getX() : Math.max(0, e.getX() - c.getWidth());
    int dy = e.getY() < 0 ? e.getY() : Math.max(0, e.getY() - c.getHeight());
    if (dx == 0 && dy == 0) {
      stop();
      return;
    }
    dispatcher.pendingEvent = e;
    dispatcher.offsetX = dx;
    dispatcher.offsetY = dy;
    timer.start();
  }

  void stop() {
    timer.stop();
    dispatcher.pendingEvent = null;
  }

  /** Whether replayed drags use the MouseEvent constructor without a button. */
  static boolean isLegacyEvent() { return legacyEvent; }

  static void setLegacyEvent(boolean b) { legacyEvent = b; }
}
