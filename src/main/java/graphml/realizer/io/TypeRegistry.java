/*
 * Keeps two separate name-keyed maps, one of TypeDescriptor and one of TypeSerializer. Putting an
 * existing name replaces its entry, and looking up an unknown name returns null.
 */
package graphml.realizer.io;

import java.util.HashMap;
import java.util.Map;

import o.view.types.TypeDescriptor;
import o.view.types.TypeSerializer;

public final class TypeRegistry {
    /**
     * The maps are package-visible, so classes in this package can read them directly.
     */
    final Map types = new HashMap();
    final Map serializers = new HashMap();

    public void putType(String name, TypeDescriptor descriptor) {
        types.put(name, descriptor);
    }

    public TypeDescriptor getType(String name) {
        return (TypeDescriptor) types.get(name);
    }

    public void putSerializer(String name, TypeSerializer serializer) {
        serializers.put(name, serializer);
    }

    public TypeSerializer getSerializer(String name) {
        return (TypeSerializer) serializers.get(name);
    }
}
