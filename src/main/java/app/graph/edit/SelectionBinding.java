package app.graph.edit;

/**
 * Maps boolean get and set on a key to the graph's edge selection.
 */
public final class SelectionBinding extends app.util.AbstractPropertyStore
    {
        private ViewGraph    graph;
        
        public SelectionBinding(ViewGraph graph)
        {
            this.graph = graph;
        }

        public void setBool(
            Object key, boolean value)
        {
            // The key must be an app.graph.Edge, or a ClassCastException is thrown.
            graph.setSelected((app.graph.Edge)key, value);
        }
        
        public boolean getBool(Object key)
        { 
            return graph.isSelected((app.graph.Edge)key);
        }
    }
