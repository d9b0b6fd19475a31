package app.graph.edit;

/** Context handed to a move-selection mode; the code calls nothing on it. */
public interface EditorContext {
}
