package app.layout;

import app.base.Sample;
import app.geom.OrientedBox;
import app.geom.Size;

/** An edge label model: places a label of a given size on an edge path by a model state. */
public interface LabelModel {
  Object createDefaultState();

  OrientedBox computePose(Size size, EdgeLayout edge, NodeLayout source, NodeLayout target, Object state);

  Sample samplePoints(LabelLayout label, EdgeLayout edge, NodeLayout source, NodeLayout target);

  Object newState(OrientedBox box, EdgeLayout edge, NodeLayout source, NodeLayout target);
}
