package app.graph.edit;

import javax.swing.event.HyperlinkListener;

/** Renders label text; link events of a rendered label reach listeners as label events. */
public class LabelRenderer {
  /** A listener that hands the link events of the label on to l, with the view event's source. */
  public HyperlinkListener createLinkListener(HyperlinkListener l, ViewEvent e, GraphObject label) {
    return new HyperlinkForwarder(this, l, e, label);
  }
}
