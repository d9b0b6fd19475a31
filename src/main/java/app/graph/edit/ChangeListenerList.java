/*
 * Forwards each property change event to every element it holds, in index order; every element
 * must be a PropertyChangeListener or the cast throws.
 */
package app.graph.edit;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

public final class ChangeListenerList extends ArrayList implements 
    PropertyChangeListener {

    public void propertyChange(PropertyChangeEvent evt) {
        int n;

        for ( n = 0 ; n < size() ; n++ ) {
            ((PropertyChangeListener)get( n )).propertyChange( evt );
        }
    }
}
