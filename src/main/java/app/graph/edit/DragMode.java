package app.graph.edit;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;

/**
 * A mode that follows a drag while watching the keyboard: a key that flips the tracked modifier
 * replays the last mouse event, the cancel key (Escape) ends the drag, and a drag outside the
 * canvas scrolls the view.
 */
public class DragMode extends BaseMode {
  protected MouseEvent lastMoveEvent;
  /** The last press or release; a drag or move older than it is not replayed. */
  protected MouseEvent lastHandledEvent;
  protected Component canvas;
  private final boolean trackingModifiers = true;
  private final int modifierMask = MouseEvent.SHIFT_MASK;
  private final int cancelKeyCode = KeyEvent.VK_ESCAPE;
  private boolean modifierActive;
  private boolean dragging;
  private boolean finished;
  private KeyListener keyListener;
  private AutoScroller scroller;

  public void activate(ViewModel view) {
    super.activate(view);
    canvas = view.getCanvasComponent();
    scroller = new AutoScroller(view);
  }

  public boolean isTrackingModifiers() { return trackingModifiers; }

  /** The tracked modifier, as a mask of {@link MouseEvent#getModifiers()}. */
  public int getModifierMask() { return modifierMask; }

  public void mouseEvent(MouseEvent e, double x, double y) {
    modifierActive = (e.getModifiers() & modifierMask) != 0;
    switch (e.getID()) {
    case MouseEvent.MOUSE_PRESSED:
      dragging = true;
      finished = false;
      lastHandledEvent = e;
      if (keyListener == null) {
        keyListener = new DragKeyListener(this);
        canvas.addKeyListener(keyListener);
      }
      break;
    case MouseEvent.MOUSE_DRAGGED:
      scroller.autoScroll(e);
      break;
    case MouseEvent.MOUSE_MOVED:
      lastMoveEvent = e;
      break;
    case MouseEvent.MOUSE_RELEASED:
      lastHandledEvent = e;
      dragging = false;
      finished = true;
      scroller.stop();
      break;
    default:
      break;
    }
    super.mouseEvent(e, x, y);
  }

  public void mouseDragged(MouseEvent e) {
    mouseEvent(e, view.toWorldX(e.getX()), view.toWorldY(e.getY()));
  }

  public void mouseMoved(MouseEvent e) {
    mouseEvent(e, view.toWorldX(e.getX()), view.toWorldY(e.getY()));
  }

  /** Ends the drag without finishing it. */
  public void cancel() {
    dragging = false;
    finished = true;
    scroller.stop();
    cancelEditing();
  }

  static boolean isModifierActive(DragMode mode) { return mode.modifierActive; }

  static boolean isFinished(DragMode mode) { return mode.finished; }

  static boolean isDragging(DragMode mode) { return mode.dragging; }

  static int getCancelKeyCode(DragMode mode) { return mode.cancelKeyCode; }

  static void setKeyListener(DragMode mode, KeyListener l) { mode.keyListener = l; }
}
