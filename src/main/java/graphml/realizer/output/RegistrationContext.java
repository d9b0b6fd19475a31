package graphml.realizer.output;

import java.util.ArrayList;
import java.util.List;

import graphml.realizer.Markup;

/**
 * Collects the key data writers of one write, each with the elements it writes data for.
 */
public class RegistrationContext {
  private final WriteRegistry registry;
  private final List<KeyDataWriter> writers = new ArrayList<>();
  private final List<Markup> scopes = new ArrayList<>();

  public RegistrationContext(WriteRegistry registry) {
    this.registry = registry;
  }

  /** Adds a key data writer (a KeyDataWriter). */
  public void add(Object writer, Markup scope) {
    writers.add((KeyDataWriter) writer);
    scopes.add(scope);
  }

  public WriteRegistry registry() {
    return registry;
  }

  public List<KeyDataWriter> writers() {
    return writers;
  }

  public List<Markup> scopes() {
    return scopes;
  }
}
