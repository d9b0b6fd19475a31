package app.render.font;

import app.graph.edit.NodeStyle;

/** The node style of configurations that draw a node as a group. */
public class GroupPainter implements NodeStyle {
}
