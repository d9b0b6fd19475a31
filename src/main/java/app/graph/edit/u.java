package app.graph.edit;

/** Label configuration role (looked up by class in LabelConfigRegistry). */
public interface u {
}
