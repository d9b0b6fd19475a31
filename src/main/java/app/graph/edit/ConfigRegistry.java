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

		// Each handle is set on first use and cached in a static field.
		if (ConfigurableRealizer.nodeStyleClass == null) {
				ConfigurableRealizer.nodeStyleClass = I3.class;
		}
        if (type == ConfigurableRealizer.nodeStyleClass)       return cfg.style;
		
		
        if (ConfigurableRealizer.nodeLabelClass == null) {
				ConfigurableRealizer.nodeLabelClass = j.class;
		}
        if (type == ConfigurableRealizer.nodeLabelClass)       return cfg.label;

		if (ConfigurableRealizer.nodeShapeClass == null) {
				ConfigurableRealizer.nodeShapeClass = IX.class;
		}
        if (type ==ConfigurableRealizer.nodeShapeClass)       return cfg.shape;

		if (ConfigurableRealizer.hotSpotPainterClass == null) {
				ConfigurableRealizer.hotSpotPainterClass = HotSpotPainter.class;
		}
        if (type == ConfigurableRealizer.hotSpotPainterClass) return cfg.hotSpotPainter;
		
		if (ConfigurableRealizer.nodePortClass == null) {
				ConfigurableRealizer.nodePortClass = ow.class;
		}
        if (type == ConfigurableRealizer.nodePortClass)       return cfg.port;
		
		if (ConfigurableRealizer.pointHitTestClass == null) {
				ConfigurableRealizer.pointHitTestClass = PointHitTest.class;
		}
        if (type == ConfigurableRealizer.pointHitTestClass)   return cfg.hitTest;
		
		if (ConfigurableRealizer.userDataSerializerClass == null) {
				ConfigurableRealizer.userDataSerializerClass = UserDataSerializer.class;
		}
        if (type == ConfigurableRealizer.userDataSerializerClass)    return cfg.serializer;
		
		if (ConfigurableRealizer.nodeStateClass == null) {
				ConfigurableRealizer.nodeStateClass = IS.class;
		}
        if (type == ConfigurableRealizer.nodeStateClass)      return cfg.state;
		
        if (ConfigurableRealizer.nodeHandlerClass == null) {
				ConfigurableRealizer.nodeHandlerClass = rP.class;
		}
        if (type == ConfigurableRealizer.nodeHandlerClass)    return cfg.handler;
		
		if (ConfigurableRealizer.nodeGroupClass == null) {
				ConfigurableRealizer.nodeGroupClass = O4.class;
		}
        if (type == ConfigurableRealizer.nodeGroupClass)      return cfg.group;
		
		if (ConfigurableRealizer.pathSamplerClass == null) {
				ConfigurableRealizer.pathSamplerClass = PathSampler.class;
		}
        if (type == ConfigurableRealizer.pathSamplerClass )    return cfg.sampler;
		
		if (ConfigurableRealizer.fontProviderClass == null) {
				ConfigurableRealizer.fontProviderClass = app.render.font.FontProvider.class;
		}
        if (type == ConfigurableRealizer.fontProviderClass)   return cfg.fontProvider;
		
		if (ConfigurableRealizer.nodeEdgeInfoClass == null) {
				ConfigurableRealizer.nodeEdgeInfoClass = oA.class;
		}
        if (type == ConfigurableRealizer.nodeEdgeInfoClass)   return cfg.edgeInfo;
		
		if (ConfigurableRealizer.nodeRendererClass == null) {
				ConfigurableRealizer.nodeRendererClass = LW.class;
		}
        if (type == ConfigurableRealizer.nodeRendererClass)   return cfg.renderer;
		
		if (ConfigurableRealizer.nodeListenerClass == null) {
				ConfigurableRealizer.nodeListenerClass = x.class;
		}
        if (type == ConfigurableRealizer.nodeListenerClass)   return cfg.listener;
		
		if (ConfigurableRealizer.nodeFormatClass == null) {
				ConfigurableRealizer.nodeFormatClass = r.class;
		}
        if (type == ConfigurableRealizer.nodeFormatClass)     return cfg.format;
		
		if (ConfigurableRealizer.nodeSelectionClass == null) {
				ConfigurableRealizer.nodeSelectionClass = cS.class;
		}
        if (type == ConfigurableRealizer.nodeSelectionClass)     return cfg.selection;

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
		LW renderer = realizer.config.renderer;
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
		if (ConfigurableRealizer.nodeStyleClass == null) {
				ConfigurableRealizer.nodeStyleClass = I3.class;
		}
		Class t = ConfigurableRealizer.nodeStyleClass;
		cfg.style = (I3) part.get(t);

		if (ConfigurableRealizer.nodeLabelClass == null) {
				ConfigurableRealizer.nodeLabelClass = j.class;
		}
		t = ConfigurableRealizer.nodeLabelClass;
		cfg.label = (j) part.get(t);

		if (ConfigurableRealizer.nodeShapeClass == null) {
				ConfigurableRealizer.nodeShapeClass = IX.class;
		}
		t = ConfigurableRealizer.nodeShapeClass;
		cfg.shape = (IX) part.get(t);

		if (ConfigurableRealizer.hotSpotPainterClass == null) {
				ConfigurableRealizer.hotSpotPainterClass = HotSpotPainter.class;
		}
		t = ConfigurableRealizer.hotSpotPainterClass;
		cfg.hotSpotPainter = (HotSpotPainter) part.get(t);

		if (ConfigurableRealizer.nodePortClass == null) {
				ConfigurableRealizer.nodePortClass = ow.class;
		}
		t = ConfigurableRealizer.nodePortClass;
		cfg.port = (ow) part.get(t);

		if (ConfigurableRealizer.pointHitTestClass == null) {
				ConfigurableRealizer.pointHitTestClass = PointHitTest.class;
		}
		t = ConfigurableRealizer.pointHitTestClass;
		cfg.hitTest = (PointHitTest) part.get(t);

		if (ConfigurableRealizer.userDataSerializerClass == null) {
				ConfigurableRealizer.userDataSerializerClass = UserDataSerializer.class;
		}
		t = ConfigurableRealizer.userDataSerializerClass;
		cfg.serializer = (UserDataSerializer) part.get(t);

		if (ConfigurableRealizer.nodeStateClass == null) {
				ConfigurableRealizer.nodeStateClass = IS.class;
		}
		t = ConfigurableRealizer.nodeStateClass;
		cfg.state = (IS) part.get(t);

		if (ConfigurableRealizer.nodeHandlerClass == null) {
				ConfigurableRealizer.nodeHandlerClass = rP.class;
		}
		t = ConfigurableRealizer.nodeHandlerClass;
		cfg.handler = (rP) part.get(t);
		
		if (ConfigurableRealizer.nodeGroupClass == null) {
				ConfigurableRealizer.nodeGroupClass = O4.class;
		}
		t = ConfigurableRealizer.nodeGroupClass;
		cfg.group = (O4) part.get(t);
		
		if (ConfigurableRealizer.pathSamplerClass == null) {
				ConfigurableRealizer.pathSamplerClass = PathSampler.class;
		}
		t = ConfigurableRealizer.pathSamplerClass;
		cfg.sampler = (PathSampler) part.get(t);
		
		if (ConfigurableRealizer.fontProviderClass == null) {
				ConfigurableRealizer.fontProviderClass = app.render.font.FontProvider.class;
		}
		t = ConfigurableRealizer.fontProviderClass;
		cfg.fontProvider = (app.render.font.FontProvider) part.get(t);
		
		if (ConfigurableRealizer.nodeEdgeInfoClass == null) {
				ConfigurableRealizer.nodeEdgeInfoClass = oA.class;
		}
		t = ConfigurableRealizer.nodeEdgeInfoClass;
		cfg.edgeInfo = (oA) part.get(t);
		
		if (ConfigurableRealizer.nodeRendererClass == null) {
				ConfigurableRealizer.nodeRendererClass = LW.class;
		}
		t = ConfigurableRealizer.nodeRendererClass;
		cfg.renderer = (LW) part.get(t);

		if (ConfigurableRealizer.nodeListenerClass == null) {
				ConfigurableRealizer.nodeListenerClass = x.class;
		}
		t = ConfigurableRealizer.nodeListenerClass;
		cfg.listener = (x) part.get(t);

		if (ConfigurableRealizer.nodeFormatClass == null) {
				ConfigurableRealizer.nodeFormatClass = r.class;
		}
		t = ConfigurableRealizer.nodeFormatClass;
		cfg.format = (r) part.get(t);

		if (ConfigurableRealizer.nodeSelectionClass == null) {
				ConfigurableRealizer.nodeSelectionClass = cS.class;
		}
		t = ConfigurableRealizer.nodeSelectionClass;
		cfg.selection = (cS) part.get(t);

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
