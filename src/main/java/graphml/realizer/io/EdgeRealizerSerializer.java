/*
 * Base for edge realizer serializers, each bound to an element name and a realizer class. Writing
 * emits the element, the subclass attributes, the path and each label through the write context.
 * Reading builds the class through its no-argument constructor and reads the subclass attributes.
 * It then attaches the realizer to the current edge and reads the Path child, dispatching every
 * other child element while the realizer sits under the label key. Subclasses override
 * writeAttributes and readAttributes as a pair.
 */
package graphml.realizer.io;

import app.graph.Edge;
import app.graph.edit.ViewGraph;
import app.graph.edit.EdgeRealizer;
import app.graphml.io.GeometryXml;
import graphml.realizer.input.ReadContext;
import graphml.realizer.input.ReadException;
import graphml.realizer.output.WriteContext;
import graphml.realizer.output.WriteException;
import graphml.realizer.output.XmlWriter;

import org.w3c.dom.Node;

/**
 * Edge realizer serializer: one realizer class (and its subclasses) as an element with a Path and
 * the labels.
 */
public abstract class EdgeRealizerSerializer {
  private final String name;
  private final Class type;

  protected EdgeRealizerSerializer(String name, Class type) {
    this.name = name;
    this.type = type;
  }

  public String getName() {
    return name;
  }

  /**
   * Subclasses match too, so in a list searched front to back, a serializer for a subclass must
   * come before the one for its superclass.
   */
  public boolean canSerialize(EdgeRealizer r, WriteContext ctx) {
    return type.isInstance(r);
  }

  public void write(EdgeRealizer r, XmlWriter writer, WriteContext ctx) throws WriteException {
    writer.startElement(name, RealizerSerializerBase.NS);
    writeAttributes(r, writer);
    GeometryXml.writePath(writer, r);
    for (int i = 0; i < r.labelCount(); i++) {
      ctx.write(r.getLabel(i));
    }
    writer.endElement();
  }

  /** Attributes of this realizer kind; none here. */
  void writeAttributes(EdgeRealizer r, XmlWriter writer) throws WriteException {
  }

  void readAttributes(EdgeRealizer r, Node element) {
  }

  public EdgeRealizer read(Node element, ReadContext ctx) throws ReadException {
    EdgeRealizer r;
    try {
      // The class needs an accessible no-argument constructor; reflection failures surface as
      // ReadException.
      r = (EdgeRealizer) type.getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new ReadException("Cannot create " + type, e);
    }
    readAttributes(r, element);
    // The path holds world points, which the realizer turns into port offsets at its edge's nodes.
    if (ctx.getGraph() instanceof ViewGraph && ctx.getCurrentObject() instanceof Edge) {
      ((ViewGraph) ctx.getGraph()).setRealizer((Edge) ctx.getCurrentObject(), r);
    }
    // The enclosing value is saved and restored in the finally block, even when a child read
    // fails, so outer reads see their own realizer again.
    Object outer = ctx.lookup(LabelKeys.EDGE_LABEL);
    ctx.setProperty(LabelKeys.EDGE_LABEL, r);
    try {
      for (Node c = element.getFirstChild(); c != null; c = c.getNextSibling()) {
        if (c.getNodeType() == Node.ELEMENT_NODE) {
          if ("Path".equals(c.getLocalName())) {
            GeometryXml.readPath(c, r);
          } else {
            ctx.read(c);
          }
        }
      }
    } finally {
      ctx.setProperty(LabelKeys.EDGE_LABEL, outer);
    }
    return r;
  }
}
