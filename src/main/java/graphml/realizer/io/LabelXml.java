package graphml.realizer.io;

import java.awt.Image;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.Iterator;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;

import app.geom.OrientedBox;
import app.graph.edit.EdgeLabel;
import app.graph.edit.GraphObject;
import graphml.realizer.input.ReadContext;
import graphml.realizer.input.ReadException;
import graphml.realizer.output.WriteContext;
import graphml.realizer.output.WriteException;
import graphml.realizer.output.XmlWriter;
import app.geom.DoublePoint;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** Static label and property helpers of the realizer readers and writers. */
final class LabelXml {
  private LabelXml() {
  }

  /** A boolean property of the write registry; false when unset. */
  static boolean getBoolean(WriteContext ctx, String key) {
    return Boolean.TRUE.equals(ctx.lookup(key));
  }

  static void readLabelAttributes(Node e, GraphObject label, LabelAttributeReader reader, ReadContext ctx)
      throws ReadException {
    reader.read((Element) e, label);
  }

  static void populate(Node e, EdgeLabel label, LabelAttributeReader reader, ReadContext ctx) throws ReadException {
    readLabelAttributes(e, label, reader, ctx);
  }

  /** Writes the icon as readIcon reads it, and what readLabelAttributes reads. */
  static void writeLabelAttributes(XmlWriter w, GraphObject label, WriteContext ctx) throws WriteException {
    Icon icon = label.getIcon();
    String data = icon instanceof ImageIcon ? ImageSerializer.encode(((ImageIcon) icon).getImage(), ctx) : null;
    if (data != null) {
      w.writeAttribute("icon", data);
    }
    w.writeAttribute("visible", String.valueOf(label.isVisible()));
    w.writeAttribute("fontFamily", label.getFont().getFamily());
    w.writeAttribute("fontSize", String.valueOf(label.getFont().getSize()));
    w.writeAttribute("fontStyle", String.valueOf(label.getFont().getStyle()));
  }

  /** The icon attribute: a Base64 PNG image, as ImageSerializer writes images. */
  static Icon readIcon(Node e, String name, ReadContext ctx) throws ReadException {
    String data = ((Element) e).getAttribute(name);
    if (data.isEmpty()) {
      return null;
    }
    Image image = readImage(data);
    if (image == null) {
      throw new ReadException("Invalid icon data");
    }
    return new ImageIcon(image);
  }

  /** A Base64 PNG image, as ImageSerializer writes images; null if the bytes are no image. */
  static Image readImage(String data) throws ReadException {
    try {
      return ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(data)));
    } catch (IOException | IllegalArgumentException ex) {
      throw new ReadException("Invalid image content", ex);
    }
  }

  static Icon read(Node e, String name, ReadContext ctx) throws ReadException {
    return readIcon(e, name, ctx);
  }

  /** The x/y attributes offset by (x, y); null unless both are set. */
  static DoublePoint locate(Node e, double x, double y) {
    Element el = (Element) e;
    if (!el.hasAttribute("x") || !el.hasAttribute("y")) {
      return null;
    }
    return new DoublePoint(x + Double.parseDouble(el.getAttribute("x")), y + Double.parseDouble(el.getAttribute("y")));
  }

  /** The box at the x/y attributes, sized by the width/height attributes or else w, h. */
  static OrientedBox readLabelBox(Node e, double w, double h) {
    DoublePoint p = locate(e, 0, 0);
    if (p == null) {
      return null;
    }
    Element el = (Element) e;
    return new OrientedBox(p.x, p.y, el.hasAttribute("width") ? Double.parseDouble(el.getAttribute("width")) : w,
        el.hasAttribute("height") ? Double.parseDouble(el.getAttribute("height")) : h);
  }

  /** The key that maps to code in a name table, or null. */
  static String nameOf(Map names, int code) {
    for (Iterator it = names.entrySet().iterator(); it.hasNext();) {
      Map.Entry en = (Map.Entry) it.next();
      if (((Byte) en.getValue()).byteValue() == code) {
        return (String) en.getKey();
      }
    }
    return null;
  }
}
