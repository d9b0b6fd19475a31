package o.V.n.write;

/**
 * Adds the key data writers for a graph.
 */
public interface SerializerRegistration {
  void register(RegistrationContext ctx);
}
