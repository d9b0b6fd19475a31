package graphml.realizer.io;

import app.graph.edit.LabelBounds;

/** LabelBounds as y:ShapeNode. */
final class nf extends RealizerSerializerBase {
  public String getName() {
    return "ShapeNode";
  }

  public Class getRealizerType() {
    return LabelBounds.class;
  }
}
