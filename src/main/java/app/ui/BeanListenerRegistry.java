/*
 * Declares the add and remove pairs for property-change and vetoable-change listeners, each in a
 * form that covers all properties and a form keyed by a property name. ObservableBean implements
 * this interface.
 */
package app.ui;

import java.beans.PropertyChangeListener;
import java.beans.VetoableChangeListener;

public interface BeanListenerRegistry
{
	void addPropertyChangeListener(final PropertyChangeListener l);
	void removePropertyChangeListener(final PropertyChangeListener l);
	void removePropertyChangeListener(final String propertyName, final PropertyChangeListener l);
	void addPropertyChangeListener(final String propertyName, final PropertyChangeListener l);
	void removeVetoableChangeListener(final VetoableChangeListener l);
	void addVetoableChangeListener(final VetoableChangeListener l);
	void removeVetoableChangeListener(final String propertyName, final VetoableChangeListener l);
	void addVetoableChangeListener(final String propertyName, final VetoableChangeListener l);
}
