package app.graph.edit;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;

/**
 * A mode that follows a drag while watching the keyboard: a key that flips the tracked modifier
 * replays the last mouse event, and the cancel key (Escape) ends the drag.
 */
public class DragMode extends BaseMode {
  protected MouseEvent lastMoveEvent;
  /** The last press or release; a drag or move older than it is not replayed. */
  protected MouseEvent lastHandledEvent;
  protected Component canvas;
  private boolean trackingModifiers = true;
  private int modifierMask = MouseEvent.SHIFT_MASK;
  private int cancelKeyCode = KeyEvent.VK_ESCAPE;
  private boolean modifierActive;
  private boolean dragging;
  private boolean finished;
  private KeyListener keyListener;
  private GraphView scroller;

  void activate(ViewModel view) {
    super.activate(view);
    canvas = view;
    scroller = new GraphView(view);
  }

  public boolean isTrackingModifiers() { return trackingModifiers; }

  public void setTrackingModifiers(boolean b) { trackingModifiers = b; }

  /** The tracked modifier, as a mask of {@link MouseEvent#getModifiers()}. */
  public int getModifierMask() { return modifierMask; }

  public void setModifierMask(int mask) { modifierMask = mask; }

  public void setCancelKeyCode(int code) { cancelKeyCode = code; }

  /** Whether the tracked modifier was down in the last handled event. */
  protected boolean isModifierActive() { return modifierActive; }

  public void mousePressed(MouseEvent e) {
    dragging = true;
    finished = false;
    lastHandledEvent = e;
    track(e);
    if (keyListener == null && canvas != null) {
      keyListener = new DragKeyListener(this);
      canvas.addKeyListener(keyListener);
    }
    super.mousePressed(e);
  }

  public void mouseDragged(MouseEvent e) {
    track(e);
    scroller.autoScroll(e);
    super.mouseDragged(e);
  }

  public void mouseMoved(MouseEvent e) {
    lastMoveEvent = e;
    track(e);
    super.mouseMoved(e);
  }

  public void mouseReleased(MouseEvent e) {
    lastHandledEvent = e;
    track(e);
    dragging = false;
    finished = true;
    scroller.stop();
    super.mouseReleased(e);
  }

  private void track(MouseEvent e) {
    modifierActive = (e.getModifiers() & modifierMask) != 0;
  }

  /** Ends the drag without finishing it. */
  public void cancel() {
    dragging = false;
    finished = true;
    scroller.stop();
    cancelEditing();
  }

  static boolean isModifierActive(DragMode mode) { return mode.isModifierActive(); }

  static boolean isFinished(DragMode mode) { return mode.finished; }

  static boolean isDragging(DragMode mode) { return mode.dragging; }

  static int getCancelKeyCode(DragMode mode) { return mode.cancelKeyCode; }

  static void setKeyListener(DragMode mode, KeyListener l) { mode.keyListener = l; }
}
