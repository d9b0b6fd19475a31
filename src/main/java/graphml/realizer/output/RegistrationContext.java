package graphml.realizer.output;

import java.util.ArrayList;
import java.util.List;

import graphml.realizer.Markup;

/**
 * Collects the key data writers of one write, each with the elements it writes data for.
 */
public class RegistrationContext {
  private final P registry;
  private final List<d> writers = new ArrayList<>();
  private final List<Markup> scopes = new ArrayList<>();

  public RegistrationContext(P registry) {
    this.registry = registry;
  }

  /** Adds a key data writer (an graphml.realizer.output.d). */
  public void add(Object writer, Markup scope) {
    writers.add((d) writer);
    scopes.add(scope);
  }

  public P registry() {
    return registry;
  }

  public List<d> writers() {
    return writers;
  }

  public List<Markup> scopes() {
    return scopes;
  }
}
