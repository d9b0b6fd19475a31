package app.graph.path;

import java.util.ArrayList;

/** Points sampled along a node's outline (java.awt.geom.Point2D elements). */
public class Sample extends ArrayList {
}
