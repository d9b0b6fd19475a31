package app.util;

import app.graph.Graph;
import app.graph.DataMap;

/**
 * Keeps a getter that is stored in a Graph instance under a key.
 * Subclasses create the getter when the flags hold none.
 */
public abstract class CachedValueBinding extends DelegatingCopyFactory {
	/**
	 * Key under which the getter is stored in the flags.
	 */
	protected final Object key;
	
	private DataMap cachedGetter;
	
	/**
	 * Constructs a binding.
	 * @param factory Passed on to the superclass.
	 * @param key The key for the getter in the flags.
	 */
	protected CachedValueBinding(CopyFactory factory, Object key){
		super(factory);
		this.key = key;
	}
	
	/**
	 * Takes the getter stored under the key in the current flags,
	 * or creates one and stores it there.
	 */
 	protected void prepareCopy(Graph prev, Graph cur){
 		super.prepareCopy(prev, cur);
 		// A getter already stored in the flags is reused, so bindings with the same key share one
 		// getter.
 		if (cur.get(key) != null){
 			this.cachedGetter = (DataMap) cur.get(key);
 		} else {
 			this.cachedGetter = createGetter(cur);
 			// Stored so that later bindings with the same key find this getter.
 			cur.put(key, this.cachedGetter);
 		}
 	}
	

	/**
	 * To be provided by subclass: creates a getter for the given flags.
	 */
	protected abstract DataMap createGetter(Graph cur);
	
	/**
	 * Accesses the cached getter. If necessary, this is freshly created.
	 */
	protected DataMap getGetter(Graph cur){
		// Before any update call, the getter is built here but not stored in the flags.
		if (this.cachedGetter == null){
			this.cachedGetter = createGetter(cur);
		}
		return cachedGetter;
	}
}
