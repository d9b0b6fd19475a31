package app.util;

import app.graph.Graph;
import app.graph.DataMap;

/**
 * Keeps a getter that is stored in a Graph instance under a key.
 * Subclasses create the getter when the flags hold none.
 */
public abstract class KeyedDataCopier extends DelegatingCopyFactory {
	/**
	 * Key under which the getter is stored in the flags.
	 */
	protected final Object key;
	
	private DataMap targetMap;
	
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
 	protected void prepareCopy(Graph source, Graph target){
 		super.prepareCopy(source, target);
 		// A getter already stored in the flags is reused, so bindings with the same key share one
 		// getter.
 		if (target.get(key) != null){
 			this.targetMap = (DataMap) target.get(key);
 		} else {
 			this.targetMap = createMap(target);
 			// Stored so that later bindings with the same key find this getter.
 			target.put(key, this.targetMap);
 		}
 	}
	

	/**
	 * To be provided by subclass: creates a getter for the given flags.
	 */
	protected abstract DataMap createMap(Graph graph);
	
	/**
	 * Accesses the cached getter. If necessary, this is freshly created.
	 */
	protected DataMap getTargetMap(Graph graph){
		// Before any prepareCopy call, the getter is built here but not stored in the flags.
		if (this.targetMap == null){
			this.targetMap = createMap(graph);
		}
		return targetMap;
	}
}
