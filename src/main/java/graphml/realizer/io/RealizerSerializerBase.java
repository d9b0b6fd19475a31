package graphml.realizer.io;

import app.graph.edit.NodeLabel;
import app.graph.edit.NodeRealizer;
import app.graphml.io.GeometryXml;
import app.util.Log;
import graphml.realizer.input.ReadContext;
import graphml.realizer.input.ReadException;
import graphml.realizer.output.WriteContext;
import graphml.realizer.output.WriteException;
import graphml.realizer.output.XmlWriter;

import org.w3c.dom.Node;

/**
 * Node realizer serializer: a Geometry element and the labels; unknown content goes to the
 * *Unknown hooks.
 */
public abstract class RealizerSerializerBase implements NodeRealizerSerializer {
  /** Read-context key of the realizer whose content is being read. */
  static final Object realizerKey = "graphml.realizer.io.realizer";

  static final String NS = "http://www.yworks.com/xml/graphml";

  public String getNamespace() {
    return NS;
  }

  public boolean canSerialize(NodeRealizer r, WriteContext ctx) {
    Class type = getRealizerType();
    return type == null ? ignoresUnknownRealizers(r, ctx) : type == r.getClass();
  }

  public boolean ignoresUnknownRealizers(NodeRealizer r, WriteContext properties) {
    return false;
  }

  public void writeAttributes(NodeRealizer r, XmlWriter writer, WriteContext ctx) throws WriteException {
  }

  public void writeRealizer(NodeRealizer r, XmlWriter writer, WriteContext ctx) throws WriteException {
    GeometryXml.writeNodeGeometry(writer, r);
    for (int i = 0; i < r.getLabelCount(); i++) {
      ctx.write(r.getLabel(i));
    }
    serializeUnknown(r, writer, ctx);
  }

  /** Writes what only this realizer kind has; nothing here. */
  public void serializeUnknown(NodeRealizer r, XmlWriter writer, WriteContext properties) throws WriteException {
  }

  public NodeRealizer readRealizer(Node element, ReadContext ctx) throws ReadException {
    if (getRealizerType() == null) {
      return null;
    }
    NodeRealizer r;
    try {
      r = (NodeRealizer) getRealizerType().getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new ReadException("Cannot create " + getRealizerType(), e);
    }
    Object outer = ctx.lookup(realizerKey);
    ctx.setProperty(realizerKey, r);
    try {
      for (Node c = element.getFirstChild(); c != null; c = c.getNextSibling()) {
        if (c.getNodeType() != Node.ELEMENT_NODE) {
          continue;
        }
        if ("Geometry".equals(c.getLocalName())) {
          GeometryXml.readNodeGeometry(c, r);
          continue;
        }
        Object label = ctx.read(c);
        if (!(label instanceof NodeLabel)) {
          deserializeUnknown(r, c, ctx);
        } else if (TableLabelModelReader.hasTableModel(c)) {
          // No realizer here has table rows or columns: a column label goes inside at the top, a
          // row label inside at the left.
          TableLabelModelReader table = new TableLabelModelReader(c);
          Log.log("Placing a label of " + table.getName(0) + " " + table.getName(1) + " inside");
          ((NodeLabel) label).setModelCode(((Byte) NodeLabelSerializer.modelNameCodes.get("internal")).byteValue());
          ((NodeLabel) label).setPosition((Byte) NodeLabelSerializer.modelPositionCodes.get(
              "ColumnNodeLabelModel".equals(table.getName(0)) ? "t" : "l"));
        }
      }
    } finally {
      ctx.setProperty(realizerKey, outer);
    }
    return r;
  }

  /** Content or realizer elements that no serializer knows: an error unless ignored. */
  public void deserializeUnknown(NodeRealizer r, Node node, ReadContext ctx) throws ReadException {
    if (!Boolean.TRUE.equals(ctx.lookup("y.io.graphml.input.DeserializationProperties.IGNORE_UNKNOWN_REALIZERS"))) {
      throw new ReadException("Unknown element " + node.getNamespaceURI() + ":" + node.getLocalName());
    }
  }
}
