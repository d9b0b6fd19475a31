package o.V.n.o;

/**
 * Lookup key of the write registry.
 */
public interface v {
}
