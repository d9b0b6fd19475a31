/*
 * Node realizer serializer that maps GroupShape realizers to elements named GroupNode and inherits
 * everything else.
 */
package graphml.realizer.io;

import app.render.font.GroupShape;

/** GroupShape as y:GroupNode. */
final class GroupNodeSerializer extends RealizerSerializerBase {
  public String getName() {
    return "GroupNode";
  }

  public Class getRealizerType() {
    return GroupShape.class;
  }
}
