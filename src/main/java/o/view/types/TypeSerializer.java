package o.view.types;

/** Serializes values of a named type (kept in TypeRegistry). */
public interface TypeSerializer {
}
