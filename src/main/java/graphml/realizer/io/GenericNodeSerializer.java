/*
 * Node realizer serializer for ConfigurableRealizer that stores the configuration name in an
 * attribute: the name is written only when non-null, and on reading the base class builds the
 * realizer before the name is applied.
 */
package graphml.realizer.io;

import app.graph.edit.ConfigurableRealizer;
import app.graph.edit.NodeRealizer;
import graphml.realizer.input.ReadContext;
import graphml.realizer.input.ReadException;
import graphml.realizer.output.WriteContext;
import graphml.realizer.output.WriteException;
import graphml.realizer.output.XmlWriter;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** ConfigurableRealizer as y:GenericNode, with its configuration name. */
final class GenericNodeSerializer extends RealizerSerializerBase {
  public String getName() {
    return "GenericNode";
  }

  public Class getRealizerType() {
    return ConfigurableRealizer.class;
  }

  public void writeAttributes(NodeRealizer r, XmlWriter writer, WriteContext ctx) throws WriteException {
    String name = ((ConfigurableRealizer) r).getConfiguration();
    if (name != null) {
      writer.writeAttribute("configuration", name);
    }
  }

  public NodeRealizer readRealizer(Node element, ReadContext ctx) throws ReadException {
    ConfigurableRealizer r = (ConfigurableRealizer) super.readRealizer(element, ctx);
    // DOM returns an empty string for a missing attribute, so an absent or empty configuration
    // keeps what the base reader produced.
    String name = ((Element) element).getAttribute("configuration");
    // The default configuration, which a new realizer has, is not among the registered ones.
    if (!name.isEmpty() && !name.equals(r.getConfiguration())) {
      r.setConfiguration(name);
    }
    return r;
  }
}
