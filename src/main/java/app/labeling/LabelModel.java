package app.labeling;

import app.geom.OrientedBox;
import app.graph.edit.NodeRealizer;

/** A node label model: turns a label box into its model parameter. */
public interface LabelModel {
  Object createModelParameter(OrientedBox box, NodeRealizer realizer);
}
