package app.graph.edit;

/** Label configuration role (looked up by class in ConfigRegistry2). */
public interface pV {
}
