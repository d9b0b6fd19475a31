package o.V.n;

/**
 * A port of a node.
 */
public interface R {
}
