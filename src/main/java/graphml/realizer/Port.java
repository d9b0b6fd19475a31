package graphml.realizer;

/**
 * A port of a node.
 */
public interface Port {
}
