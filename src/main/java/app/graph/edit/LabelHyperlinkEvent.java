/*
 * A Swing hyperlink event that also carries the graph label whose text held the link, so listeners
 * can tell which label was clicked.
 */
package app.graph.edit;

import java.net.URL;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.Element;

/** A hyperlink event of a label's text. */
public class LabelHyperlinkEvent extends HyperlinkEvent {
  private final GraphObject label;

  public LabelHyperlinkEvent(Object source, EventType type, URL url, String desc, Element element, GraphObject label) {
    super(source, type, url, desc, element);
    this.label = label;
  }

  public GraphObject getLabel() { return label; }
}
