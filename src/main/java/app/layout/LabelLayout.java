package app.layout;

import app.geom.OrientedBox;

/** The layout of a label: its current box. */
public interface LabelLayout {
  OrientedBox getBox();
}
