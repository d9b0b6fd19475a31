package app.graph.edit;

// a toggle that sets one of two fixed states on a NodeRealizer instance
final class WidgetCommand implements Toggle {

    // the NodeRealizer instance affected by this toggle
    private final NodeRealizer widget;

    // the state that is set on undo( )
    private final boolean firstState;

    // the state that is set on redo( )
    private final boolean secondState;

    // convenience constructor, the state set on undo( ) is false
    WidgetCommand(final NodeRealizer nv, final boolean s) {
        // s is the state redo sets; the state undo sets is fixed to false.
        this(nv, false, s);
    }

    // parameterized constructor
    WidgetCommand(final NodeRealizer nv, final boolean s0, final boolean s1) {
        this.widget = nv;
        this.firstState = s0;
        this.secondState = s1;
    }

    public void undo() {
        // Sets a fixed state rather than inverting it, so repeated undo or redo calls give the
        // same result whatever the current selection.
        this.widget.setSelected(this.firstState);
    }

    public void redo() {
        this.widget.setSelected(this.secondState);
    }

}
