package app.graph.edit;

/** Marks the package's access to the ConfigRegistry constructor. */
final class ConfigRegistryAccess {
  private ConfigRegistryAccess() {
  }
}
