package app.graph.edit;

/** Node configuration role (looked up by class in ConfigRegistry). */
public interface NodeShape {
}
