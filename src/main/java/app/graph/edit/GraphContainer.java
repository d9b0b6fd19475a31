package app.graph.edit;

/** Holds a view graph drawn as an overlay (PaintablePath). */
public interface GraphContainer {
}
