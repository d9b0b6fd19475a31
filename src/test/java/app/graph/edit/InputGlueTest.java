/*
 * Tests how input reaches edit modes: key presses during a drag, a timer tick of the
 * auto-scroller, and hyperlinks in a label. The key helper calls each key listener of the view
 * directly instead of going through the event queue. Mouse input goes through Mouse.send and
 * Mouse.view, which set up a 400 × 300 view centred at (200, 150).
 */
package app.graph.edit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import javax.swing.event.HyperlinkEvent;
import org.junit.jupiter.api.Test;

class InputGlueTest {
  private static void key(ViewModel view, int id, int code, int modifiers) {
    // Only the key code and the modifiers matter, so no character is given. KEY_PRESSED goes to
    // keyPressed; any other id goes to keyReleased.
    KeyEvent e = new KeyEvent(view, id, System.currentTimeMillis(), modifiers, code, KeyEvent.CHAR_UNDEFINED);
    // getKeyListeners returns an array, so a listener that removes itself during the loop, as
    // Escape does, does not disturb the iteration.
    for (KeyListener l : view.getKeyListeners()) {
      if (id == KeyEvent.KEY_PRESSED) l.keyPressed(e);
      else l.keyReleased(e);
    }
  }

  @Test
  void dragKeysReplayTheDragAndCancel() {
    DragMode mode = new DragMode();
    ViewModel view = Mouse.view(new ViewGraph(), mode);
    // Move, press and drag start a real drag, and this drag is what the Shift key replays.
    Mouse.send(view, MouseEvent.MOUSE_MOVED, 10, 10, 0);
    Mouse.send(view, MouseEvent.MOUSE_PRESSED, 10, 10, InputEvent.BUTTON1_DOWN_MASK);
    Mouse.send(view, MouseEvent.MOUSE_DRAGGED, 20, 20, InputEvent.BUTTON1_DOWN_MASK);
    assertFalse(DragMode.isModifierActive(mode));
    // Pressing Shift replays the drag with Shift down.
    key(view, KeyEvent.KEY_PRESSED, KeyEvent.VK_SHIFT, InputEvent.SHIFT_DOWN_MASK);
    assertTrue(DragMode.isModifierActive(mode));
    assertTrue(mode.lastDragEvent.isShiftDown());
    // Escape cancels the drag, and the key listener leaves the canvas.
    key(view, KeyEvent.KEY_RELEASED, KeyEvent.VK_ESCAPE, 0);
    assertFalse(DragMode.isDragging(mode));
    // Once the drag is cancelled, no key listener is left on the view.
    assertEquals(0, view.getKeyListeners().length);
  }

  @Test
  void autoScrollMovesTheCentreAndReplaysTheDrag() {
    DragMode mode = new DragMode();
    ViewModel view = Mouse.view(new ViewGraph(), mode);
    view.setZoom(2);
    MouseDragDispatcher scroll = new MouseDragDispatcher(new AutoScroller(view));
    // The drag event the timer tick will replay, with offsetX as the horizontal scroll step.
    scroll.pendingEvent = new MouseEvent(view, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, 430, 100, 1, false);
    scroll.offsetX = 30;
    scroll.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, null));
    // The tick moves the centre along x and then replays the pending drag at its own x of 430.
    assertEquals(205, view.getCenter().getX(), 1e-9);
    assertEquals(430, mode.lastDragEvent.getX());
    Mouse.send(view, MouseEvent.MOUSE_RELEASED, 430, 100, 0);
  }

  @Test
  void labelLinksNameTheViewAndTheLabel() throws Exception {
    ViewModel view = new ViewModel(new ViewGraph());
    List links = new ArrayList();
    GraphObject label = new NodeLabel();
    ViewEvent click = new ViewEvent(view);
    // Links go to links::add. The resulting LabelHyperlinkEvent takes the view from the click
    // ViewEvent as its source, not the test object that fired the HyperlinkEvent.
    new LabelRenderer().createLinkListener(links::add, click, label)
        .hyperlinkUpdate(new HyperlinkEvent(this, HyperlinkEvent.EventType.ACTIVATED, new URL("http://localhost/")));
    LabelHyperlinkEvent link = (LabelHyperlinkEvent) links.get(0);
    assertSame(view, link.getSource());
    assertSame(label, link.getLabel());
  }
}
