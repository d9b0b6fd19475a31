package app.util;

import app.graph.DebugFlags;
import app.graph.EdgeSideMap;

/**
 * Keeps a getter that is stored in a DebugFlags instance under a key.
 * Subclasses create the getter when the flags hold none.
 */
public abstract class KeyedDataCopier extends DelegatingCopyFactory {
	/**
	 * Key under which the getter is stored in the flags.
	 */
	protected final Object key;
	
	private EdgeSideMap targetMap;
	
	/**
	 * Constructs a binding.
	 * @param factory Passed on to the superclass.
	 * @param key The key for the getter in the flags.
	 */
	protected KeyedDataCopier(CopyFactory factory, Object key){
		super(factory);
		this.key = key;
	}
	
	/**
	 * Takes the getter stored under the key in the current flags,
	 * or creates one and stores it there.
	 */
 	protected void prepareCopy(DebugFlags source, DebugFlags target){
 		super.prepareCopy(source, target);
 		// A getter already stored in the flags is reused, so bindings with the same key share one
 		// getter.
 		if (target.get(key) != null){
 			this.targetMap = (EdgeSideMap) target.get(key);
 		} else {
 			this.targetMap = createMap(target);
 			// Stored so that later bindings with the same key find this getter.
 			target.put(key, this.targetMap);
 		}
 	}
	

	/**
	 * To be provided by subclass: creates a getter for the given flags.
	 */
	protected abstract EdgeSideMap createMap(DebugFlags graph);
	
	/**
	 * Accesses the target map. If necessary, this is freshly created.
	 */
	protected EdgeSideMap getTargetMap(DebugFlags graph){
		// Before any prepareCopy call, the map is built here but not stored in the graph.
		if (this.targetMap == null){
			this.targetMap = createMap(graph);
		}
		return targetMap;
	}
}
