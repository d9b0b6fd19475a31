package app.graph.edit;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

// A mutable registry of named configurations.
// The registry consists of a map of configurations keyed by name and
// a set containing all registered configuration names. The latter
// set is a read-only view of the respective keys.
public final class LabelConfigRegistry {

    // the registry that labels use; its base map holds the default layout adjuster
    private static final LabelConfigRegistry DEFAULT =
            new LabelConfigRegistry(Collections.singletonMap(LayoutAdjuster.class, new LabelLayoutAdjuster()));

    // the base configuration map handed to every registered configuration
    private final Map configs;

    // the mutable registry, mapping String configuration names
    // to their associated RegisteredConfig instances
    Map registry;

    // the read-only view of the configuration keys that is returned by
    // getRegisteredNames
    Set registeredNames;

    LabelConfigRegistry(final Map configs) {
        // initialize registry data structures
        this.registry = new HashMap();
        // The name set is a live, read-only view of the registry's keys. It reflects later
        // register and unregister calls without being rebuilt, so it must be created after the
        // registry map is assigned.
        this.registeredNames = Collections.unmodifiableSet(this.registry.keySet());

        // keep the base configuration map for register() and copyConfigs()
        this.configs = configs;
    }

    // returns the registry that labels use
    public static LabelConfigRegistry getDefault() {
        return DEFAULT;
    }

    // returns a copy of the base configuration map
    public Map copyConfigs() {
        // A new map is filled each time, so changing the copy never changes the base map. The
        // values themselves are shared, not copied.
        final Map copy = new HashMap();
        // copy association
        copy.putAll(this.configs);
        return copy;
    }

    // registers a configuration under the given name, replacing a previous one
    public void register(final String description, final Map configs) {
        // Checked here because HashMap would otherwise accept a null key.
        if (description == null)
            throw new NullPointerException("description");

        // Every registered configuration receives the same base map reference.
        final RegisteredConfig config = new RegisteredConfig(configs, this.configs, description);

        // insert/replace
        this.registry.put(description, config);
    }

    // makes the named configuration the current one of the given object;
    // a null name selects the object's default configuration
    public void applyConfig(final GraphObject view, final String description) {
        // A null name never consults the registry, so it cannot fail.
        if (description == null) {
            view.currentConfig = view.defaultConfig();
        } else {
            final RegisteredConfig config = (RegisteredConfig) this.registry.get(description);

            // An unknown name throws before the object is touched, so neither update nor refresh
            // runs.
            if (config != null) {
                // found a non-null configuration for given description
                if (view.currentConfig != config) {
                    // The assignment is skipped when the configuration is already current, but
                    // update and refresh below still run.
                    view.currentConfig = config;
                }
            } else {
                // cannot find given configuration
                throw new IllegalArgumentException("Unregistered configuration: " + description);
            }
        }

        // Runs after every successful selection, even when nothing changed, and always before the
        // refresh.
        view.updateConfig();

        view.refresh();
    }

    // returns a read-only view of the registered names
    public Set getRegisteredNames() {
        return this.registeredNames;
    }

    // removes the configuration registered under the given name
    public void unregister(final String description) {
        // Removing a name that is not registered leaves the registry unchanged.
        registry.remove(description);
    }

    // returns the value of the named configuration for the given role class,
    // or null if there is none
    public Object lookup(final String description, final Class role) {
        // A null or unregistered name yields null for every role.
        final RegisteredConfig config = (RegisteredConfig) this.registry.get(description);

        // A role matching none of the five classes yields null.
        if (config != null) {
            // found a non-null configuration for given description
            if (role == LayoutAdjuster.class) {
                return config.adjuster;
            }
            if (role == u.class) {
                return config.uValue;
            }
            if (role == IG.class) {
                return config.igValue;
            }
            if (role == pV.class) {
                return config.pVValue;
            }
            if (role == rV.class) {
                return config.rVValue;
            } else
                return null;
        } else {
            return null;
        }
    }

}
