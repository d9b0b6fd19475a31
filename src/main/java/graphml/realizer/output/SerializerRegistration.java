package graphml.realizer.output;

/**
 * Adds the key data writers for a graph.
 */
public interface SerializerRegistration {
  void register(RegistrationContext ctx);
}
