package o.V.n;

/**
 * Lookup key of the read and write registries.
 */
public interface nB {
}
