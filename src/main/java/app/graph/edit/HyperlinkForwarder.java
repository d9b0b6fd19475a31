package app.graph.edit;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

// forwards hyperlink events to a callback, replacing the event's source
// with the source of the given view event and adding the label
class HyperlinkForwarder implements HyperlinkListener {

    // the instance this forwarder belongs to
    private final LabelRenderer owner;

    /**
     * the link listener managed by this forwarder
     */
    private final HyperlinkListener callback;

    // the event whose source is used
    private final ViewEvent event;

    // the label that is attached to the forwarded events
    private final GraphObject label;

    // parameterized constructor
    HyperlinkForwarder(final LabelRenderer c,
                       final HyperlinkListener hl,
                       final ViewEvent e,
                       final GraphObject h) {
        this.owner = c;

        this.callback = hl;
        this.event = e;
        this.label = h;
    }

    public void hyperlinkUpdate(final HyperlinkEvent e) {

        // A new event is built per update: the source is taken from the view event, the label is
        // attached, and the other fields are copied. The callback is dereferenced on every event,
        // so it must be non-null.
        this.callback.hyperlinkUpdate(new LabelHyperlinkEvent(
                this.event.getSource(),
                e.getEventType(), e
                .getURL(), e
                .getDescription(),
                e.getSourceElement(),
                this.label
        ));
    }

}
