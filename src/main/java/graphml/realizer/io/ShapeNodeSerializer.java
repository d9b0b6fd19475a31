/*
 * Maps realizers of exactly class NodeRealizer to ShapeNode elements; the base canSerialize
 * compares classes with ==, so subclasses do not match.
 */
package graphml.realizer.io;

import app.graph.edit.NodeRealizer;

/** NodeRealizer as y:ShapeNode. */
final class ShapeNodeSerializer extends RealizerSerializerBase {
  public String getName() {
    return "ShapeNode";
  }

  public Class getRealizerType() {
    return NodeRealizer.class;
  }
}
