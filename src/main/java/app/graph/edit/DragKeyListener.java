package app.graph.edit;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;

// replays the last mouse event when a key press or release changes the
// state of the tracked modifier, so that the drag mode sees the new state
class DragKeyListener implements KeyListener {

    // the drag mode this key listener belongs to
    private final DragMode owner;

    DragKeyListener(final DragMode owner) {
        this.owner = owner;
    }

    private void forwardMouseFromKey(final KeyEvent e) {
        // Acts only if modifiers are tracked, the key changes the tracked modifier state as the
        // drag mode sees it, and both a move and a drag have been recorded.
        if (this.owner.isTrackingModifiers() &&
                ((e.getModifiers() & this.owner.getModifierMask()) != 0) !=
                        DragMode.isModifierActive(this.owner) &&
                this.owner.lastMoveEvent != null &&
                this.owner.lastDragEvent != null) {

            // Whichever of the last drag and the last move is newer is replayed; equal timestamps
            // replay the move.
            if (this.owner.lastMoveEvent.getWhen() < this.owner.lastDragEvent.getWhen()) {

                // replay the last drag unless a newer event was already handled
                if (this.owner.lastHandledEvent == null || this.owner.lastHandledEvent.getWhen() < this.owner.lastDragEvent.getWhen()) {
                    // repeat last dragged event as if 1 millisecond later
                    final MouseEvent mov = new MouseEvent(this.owner
                            .lastDragEvent.getComponent(),
                            this.owner
                                    .lastDragEvent.getID(),
                            this.owner
                                    .lastDragEvent.getWhen() +
                                    1, e
                            .getModifiersEx(),
                            this.owner
                                    .lastDragEvent.getX(),
                            this.owner
                                    .lastDragEvent.getY(),
                            0, false);
                    // The copy carries the key event's extended modifiers and is 1 ms later than
                    // the original, so it counts as newer and reflects the new modifier state.
                    this.owner.mouseDragged(mov);
                }
                // Returns whether or not the drag was replayed, so a move is never replayed in the
                // same call.
                return;
            }

            // Skipped when an event at least as new as the last move has already been handled.
            if (this.owner.lastHandledEvent == null || this.owner.lastHandledEvent.getWhen() < this.owner.lastMoveEvent
                    .getWhen()) {
                // repeat last moved event as if 1 millisecond later
                final MouseEvent mov = new MouseEvent(
                        this.owner.lastMoveEvent.getComponent(),
                        this.owner.lastMoveEvent.getID(),
                        this.owner.lastMoveEvent.getWhen() +
                                1, e.getModifiersEx(),
                        this.owner.lastMoveEvent.getX(),
                        this.owner.lastMoveEvent.getY(),
                        0, false);
                this.owner.mouseMoved(mov);
            }
        }
    }

    public void keyTyped(final KeyEvent e) {
    }

    public void keyPressed(final KeyEvent e) {
        this.forwardMouseFromKey(e);
    }

    public void keyReleased(final KeyEvent e) {
        this.forwardMouseFromKey(e);

        // Cancels only on key release, while dragging and not finished. A cancel key code of 0
        // disables cancelling.
        if (!DragMode.isFinished(this.owner) &&
                DragMode.isDragging(this.owner) &&
                DragMode.getCancelKeyCode(this.owner) != 0 &&
                e.getKeyCode() == DragMode.getCancelKeyCode(this.owner)) {
            this.owner.cancel();
        }

        // detach once the drag mode no longer needs key events
        if (!DragMode.isDragging(this.owner)) {
            // Checked after a possible cancel, so the listener detaches on the same release once
            // dragging has stopped.
            this.owner.canvas.removeKeyListener(this);
            DragMode.setKeyListener(this.owner, null);
        }
    }
}
