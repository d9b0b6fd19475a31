package app.graph.edit;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

/** Sends mouse events to a view, as the user's hand would. */
final class Mouse {
  private static long when = System.currentTimeMillis();

  private Mouse() {
  }

  static void send(ViewModel view, int id, int x, int y, int modifiers) {
    int button = id == MouseEvent.MOUSE_DRAGGED || id == MouseEvent.MOUSE_MOVED ? 0 : MouseEvent.BUTTON1;
    view.dispatchEvent(new MouseEvent(view, id, ++when, modifiers, x, y, 1, false, button));
  }

  /** Press at (x1, y1), drag to (x2, y2) and release there, with the left button. */
  static void drag(ViewModel view, int x1, int y1, int x2, int y2) {
    send(view, MouseEvent.MOUSE_PRESSED, x1, y1, InputEvent.BUTTON1_DOWN_MASK);
    send(view, MouseEvent.MOUSE_DRAGGED, x2, y2, InputEvent.BUTTON1_DOWN_MASK);
    send(view, MouseEvent.MOUSE_RELEASED, x2, y2, 0);
  }

  static ViewModel view(ViewGraph g, BaseMode mode) {
    ViewModel view = new ViewModel(g);
    view.setSize(400, 300);
    view.setCenter(200, 150);
    view.setMode(mode);
    return view;
  }
}
