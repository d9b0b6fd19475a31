package o.view.types;

/** Describes a value type by name (kept in TypeRegistry). */
public interface TypeDescriptor {
}
