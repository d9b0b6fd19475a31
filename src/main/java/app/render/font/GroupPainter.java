package app.render.font;

import app.graph.edit.I3;

/** The node style of configurations that draw a node as a group. */
public class GroupPainter implements I3 {
}
