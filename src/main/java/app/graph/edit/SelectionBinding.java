package app.graph.edit;

/**
 * Maps boolean get and set on a key to the UI's edge selection.
 */
public final class SelectionBinding extends app.util.AbstractPropertyStore
    {
        private ViewGraph    ui;
        
        public SelectionBinding(ViewGraph ui)
        {
            this.ui = ui;
        }

        public void setBool(
            Object key, boolean value)
        {
            // The key must be an app.graph.Edge, or a ClassCastException is thrown.
            ui.setSelected((app.graph.Edge)key, value);
        }
        
        public boolean getBool(Object key)
        { 
            return ui.isSelected((app.graph.Edge)key);
        }
    }
