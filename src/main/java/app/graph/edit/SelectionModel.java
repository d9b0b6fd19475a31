package app.graph.edit;

import javax.swing.event.ChangeListener;

// a model driven by view events that notifies registered change listeners
public interface SelectionModel {

    public boolean isEnabled();

    public boolean isActive();

    public boolean accepts(ViewEvent n);

    public void activate(final ViewEvent n);

    public void reset();

    public void deactivate();

    // registers a change listener
    public void addChangeListener(final ChangeListener l);

    // removes a registered change listener
    public void removeChangeListener(final ChangeListener l);

}
