/*
 * Applies a label element to a GraphObject: the text comes from its text and CDATA children, then
 * visibility and font are set when the matching attributes exist.
 */
package graphml.realizer.io;

import java.awt.Font;

import app.graph.edit.GraphObject;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** Reads a label element's text, visibility and font into a label. */
final class LabelAttributeReader {
  LabelAttributeReader(Object unused) {
  }

  void read(Element e, GraphObject label) {
    StringBuilder text = new StringBuilder();
    for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
      if (c.getNodeType() == Node.TEXT_NODE || c.getNodeType() == Node.CDATA_SECTION_NODE) {
        text.append(c.getNodeValue());
      }
    }
    // Surrounding whitespace is trimmed, so indented XML yields the bare text.
    label.setText(text.toString().trim());
    if (e.hasAttribute("visible")) {
      // Boolean.valueOf treats anything but "true", in any letter case, as false.
      label.setVisible(Boolean.valueOf(e.getAttribute("visible")).booleanValue());
    }
    if (e.hasAttribute("fontSize")) {
      // The font is rebuilt only when fontSize is present; family and style fall back to the
      // current font, and a non-numeric size or style throws NumberFormatException.
      Font f = label.getFont();
      label.setFont(new Font(e.hasAttribute("fontFamily") ? e.getAttribute("fontFamily") : f.getFamily(),
          e.hasAttribute("fontStyle") ? Integer.parseInt(e.getAttribute("fontStyle")) : f.getStyle(),
          Integer.parseInt(e.getAttribute("fontSize"))));
    }
  }
}
