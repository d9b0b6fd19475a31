package app.graph.edit;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** Registry of named node configurations. */
public final class ConfigRegistry {

	/**
	 * Held apart from configs, so it never appears in getConfigNames and cannot be removed.
	 */
	private final NodeConfig defaultConfig;

	Map        configs;     // String->NodeConfig
	/**
	 * A live view: later putConfig and removeConfig calls show through it, but callers cannot
	 * change it.
	 */
	Set        configNames; // unmodifiable view of the keys of configs

	/** Default constructor. */
	private ConfigRegistry() 
    {
		defaultConfig = new NodeConfig("DEFAULT");
		configs = new HashMap();
		configNames = Collections.unmodifiableSet(configs.keySet());
	}

	/** Creates an empty map that may be used for param cfg */
	public Map createEmptyMap() { 
		return new HashMap(); 
	}

	/** Creates a new configuration named name with adjoining settings in cfg. */
	public void putConfig(String name, Map cfg) 
    {
		configs.put(name, buildConfig(name, cfg));
	}

	/**
	 * Retrieves an item of the configuration named confName.
	 * @param confName the name identifying the configuration
	 * @param type the type of configuration item to return
	 * @return the configuration item of the given type, or null
	 */
	public Object lookupValue(String confName, Class type) 
    {
		NodeConfig cfg = (NodeConfig) configs.get(confName);
		if (cfg == null) return null;

        if (type == NodeStyle.class)       return cfg.style;
		
		
        if (type == NodeLabeling.class)       return cfg.label;

        if (type == NodeShape.class)       return cfg.shape;

        if (type == HotSpotPainter.class) return cfg.hotSpotPainter;
		
        if (type == NodePort.class)       return cfg.port;
		
        if (type == PointHitTest.class)   return cfg.hitTest;
		
        if (type == UserDataSerializer.class)    return cfg.serializer;
		
        if (type == NodeState.class)      return cfg.state;
		
        if (type == NodeHandler.class)    return cfg.handler;
		
        if (type == NodeGroup.class)      return cfg.group;
		
        if (type == PathSampler.class )    return cfg.sampler;
		
        if (type == app.render.font.FontProvider.class)   return cfg.fontProvider;
		
        if (type == NodeEdgeInfo.class)   return cfg.edgeInfo;
		
        if (type == NodeRenderer.class)   return cfg.renderer;
		
        if (type == NodeListener.class)   return cfg.listener;
		
        if (type == NodeFormat.class)     return cfg.format;
		
        if (type == NodeSelection.class)     return cfg.selection;

		return null;
	}

	/** Returns the default configuration. */
	NodeConfig getDefaultConfig() {
		return defaultConfig;
	}

	/**
	 * Retrieves the configuration named name.
	 * @param name the name of the configuration to query
	 * @return the NodeConfig
	 * @throws IllegalArgumentException if no configuration with that name exists
	 */
	NodeConfig getConfig(String name) {
		NodeConfig cfg = (NodeConfig) configs.get(name);
		if (cfg == null) throw new IllegalArgumentException(
				"Given configuration for GenericNodeRealizer does not exist: \""
				+name+"\"");
		return cfg;
	}
	

	/**
	 * Sets the configuration to be used as the current style for the realizer.
	 * @param name the name of the configuration
	 * @throws IllegalArgumentException whenever a configuration with the given
	 *           name has not been registered prior to this call
	 */
	public void applyConfig(ConfigurableRealizer realizer, String name) 
    {
		NodeConfig cfg = getConfig(name);
		// Identity check: applying the config the realizer already holds does not refresh it
		// again.
		if (realizer.config != cfg) {
			realizer.config = cfg;
			refreshNode(realizer);
		}
	}
	
	
	/**
	 * The same view object is returned each time; see configNames.
	 */
	public Set getConfigNames() 
    {
		return configNames;
	}

	/**
	 * Removes the configuration identified by name from this registry.
     * NB: does nothing if no such config exists
	 * @param name the name of the configuration to remove
	 */
	public void removeConfig(String name) 
    {
		configs.remove(name);
	}

	/**
	 * The renderer is optional; without one, the update is skipped, but both notifications still
	 * run, in this order.
	 */
	static void refreshNode(ConfigurableRealizer realizer) 
    {
		NodeRenderer renderer = realizer.config.renderer;
		if (renderer != null) renderer.update(realizer);
		realizer.notifyChanged();
		realizer.updateRealizers();
	}

    /**
     * The built configuration is given only to this realizer and is not registered by name. Unlike
     * applyConfig, this always refreshes.
     */
    static void assignConfig(ConfigurableRealizer realizer, String name, Map cfg)
    {
		realizer.config = buildConfig(name, cfg);
		refreshNode(realizer);
    }

	/**
	 * Each field is read from part under its type handle. A missing key leaves the field null. A
	 * value of another type throws ClassCastException at its cast.
	 */
	private static NodeConfig buildConfig(String name, Map part) 
    {
        NodeConfig cfg = new NodeConfig(name);
		cfg.style = (NodeStyle) part.get(NodeStyle.class);

		cfg.label = (NodeLabeling) part.get(NodeLabeling.class);

		cfg.shape = (NodeShape) part.get(NodeShape.class);

		cfg.hotSpotPainter = (HotSpotPainter) part.get(HotSpotPainter.class);

		cfg.port = (NodePort) part.get(NodePort.class);

		cfg.hitTest = (PointHitTest) part.get(PointHitTest.class);

		cfg.serializer = (UserDataSerializer) part.get(UserDataSerializer.class);

		cfg.state = (NodeState) part.get(NodeState.class);

		cfg.handler = (NodeHandler) part.get(NodeHandler.class);
		
		cfg.group = (NodeGroup) part.get(NodeGroup.class);
		
		cfg.sampler = (PathSampler) part.get(PathSampler.class);
		
		cfg.fontProvider = (app.render.font.FontProvider) part.get(app.render.font.FontProvider.class);
		
		cfg.edgeInfo = (NodeEdgeInfo) part.get(NodeEdgeInfo.class);
		
		cfg.renderer = (NodeRenderer) part.get(NodeRenderer.class);

		cfg.listener = (NodeListener) part.get(NodeListener.class);

		cfg.format = (NodeFormat) part.get(NodeFormat.class);

		cfg.selection = (NodeSelection) part.get(NodeSelection.class);

		return cfg;
	}

	/** The registry that ConfigurableRealizers use. */
	public static ConfigRegistry getDefault() {
		return ConfigurableRealizer.registry;
	}

	/** The item of the given type of the configuration named config, or null. */
	public Object getImplementation(Object config, Class type) {
		return lookupValue((String) config, type);
	}

	ConfigRegistry(ConfigRegistryAccess access) 
    {
		this();
	}
}
