/*
 * Comparator that delegates to the first argument's compareTo, so a non-Comparable first argument
 * causes a ClassCastException.
 */
package app.util;

import java.util.Comparator;

final class NaturalOrder implements Comparator {

    private NaturalOrder() {

    }
    
    public int compare(Object one, Object other) {
    	return ((Comparable) one).compareTo(other);
    }

    NaturalOrder(ConstructorMarker marker) {
        this();
    }
        
}
