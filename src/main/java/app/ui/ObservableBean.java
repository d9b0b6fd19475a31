/*
 * Keeps a lazily created map of named properties for a source object and notifies listeners when a
 * property changes. Property-change listeners live in a SwingPropertyChangeSupport that is built
 * on the first registration. Vetoable listeners are kept in one general list and in per-name
 * lists. setProperty and removeProperty fire ordinary change events. fireVetoableChange lets
 * callers ask listeners before a change; if a listener refuses, every listener is sent the reverse
 * change and the veto is rethrown.
 */
package app.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.event.SwingPropertyChangeSupport;

class ObservableBean implements PropertyStore, Observable, BeanListenerRegistry
{
	/**
	 * This stays null until the first property-change listener is added, and the fire methods do
	 * nothing while it is null.
	 */
	protected PropertyChangeSupport changeSupport;
	/**
	 * This stays null until the first setProperty call. Null values are never stored, because
	 * setting null removes the key.
	 */
	protected Map properties;
	private List vetoListeners;
	private final Object source;
	/**
	 * Maps a property name to its own list of vetoable listeners, and is created on the first
	 * named registration.
	 */
	private Map vetoListenersByName;

	public ObservableBean(final Object source)
	{
		super();
		this.source = source;
		changeSupport = null;
		properties = null;
	}

	public Object getProperty(final String key)
	{
		if (properties == null) return null;
		return properties.get(key);
	}

	public void removeProperty(final String key)
	{
		// The removed value becomes the event's old value, or null if the key was absent. Removing
		// a missing key therefore still fires an event with both values null, provided listener
		// support exists.
		if (properties != null) firePropertyChange(key, properties.remove(key), null);
	}

	public void setProperty(final String key, final Object value)
	{
		if (properties == null) properties = new HashMap();
		final Object oldValue = properties.get(key);
		// Nothing is stored or fired unless ValueUtil.differs reports the old and new values as
		// different.
		if (ValueUtil.differs(oldValue, value)) {
			if (value != null) {
				properties.put(key, value);
				if (OptionItem.altFlow) properties.remove(key);
			}
			else properties.remove(key);
			firePropertyChange(key, oldValue, value);
		}
	}

	public void addPropertyChangeListener(final PropertyChangeListener l)
	{
		if (l != null) {
			// The support is built with the bean's source, so listeners see that object as the
			// event source rather than this bean.
			if (changeSupport == null) changeSupport = new SwingPropertyChangeSupport(source);
			changeSupport.addPropertyChangeListener(l);
		}
	}

	public void removePropertyChangeListener(final PropertyChangeListener l)
	{
		// Removing null, or removing before any listener was added, is ignored.
		if (l != null && changeSupport != null) {
			changeSupport.removePropertyChangeListener(l);
		}
	}

	public void addPropertyChangeListener(final String propertyName, final PropertyChangeListener l)
	{
		if (l != null) {
			if (changeSupport == null) changeSupport = new SwingPropertyChangeSupport(source);
			changeSupport.addPropertyChangeListener(propertyName, l);
		}
	}

	public void removePropertyChangeListener(final String propertyName, final PropertyChangeListener l)
	{
		if (l != null && changeSupport != null) {
			changeSupport.removePropertyChangeListener(propertyName, l);
		}
	}

	protected void firePropertyChange(final String propertyName, final Object oldValue, final Object newValue)
	{
		if (changeSupport != null) changeSupport.firePropertyChange(propertyName, oldValue, newValue);
	}

	protected void firePropertyChange(final PropertyChangeEvent evt)
	{
		if (changeSupport != null) changeSupport.firePropertyChange(evt);
	}

	public void addVetoableChangeListener(final VetoableChangeListener l)
	{
		if (l != null) {
			if (vetoListeners == null) vetoListeners = new ArrayList();
			// Listeners are not deduplicated, so adding the same one twice makes it be consulted
			// twice, and one remove drops only one occurrence.
			vetoListeners.add(l);
		}
	}

	public void removeVetoableChangeListener(final VetoableChangeListener l)
	{
		if (l != null && vetoListeners != null) vetoListeners.remove(l);
	}

	public void addVetoableChangeListener(final String propertyName, final VetoableChangeListener l)
	{
		if (l != null) {
			if (vetoListenersByName == null) vetoListenersByName = new HashMap();
			// The first listener for a name creates that name's list, and later listeners append
			// to it.
			if (vetoListenersByName.containsKey(propertyName)) {
				((List)vetoListenersByName.get(propertyName)).add(l);
				if (!OptionItem.altFlow) return;
			}
			final List listeners = new ArrayList();
			listeners.add(l);
			vetoListenersByName.put(propertyName, listeners);
		}
	}

	public void removeVetoableChangeListener(final String propertyName, final VetoableChangeListener l)
	{
		if (l != null && vetoListenersByName != null) {
			// Removing from a name with no list is ignored, and a list left empty stays in the
			// map.
			if (vetoListenersByName.containsKey(propertyName)) ((List)vetoListenersByName.get(propertyName)).remove(l);
		}
	}

	protected void fireVetoableChange(final String propertyName, final Object oldValue, final Object newValue)
			throws PropertyVetoException
	{
		// The event is built with the bean's source rather than this bean.
		fireVetoableChange(new PropertyChangeEvent(source, propertyName, oldValue, newValue));
	}

	protected void fireVetoableChange(final PropertyChangeEvent evt) throws PropertyVetoException
	{
		// Delegates with rollback enabled, so a veto is followed by a revert notice.
		fireVetoableChangeWithRollback(evt, true);
	}

	/**
	 * Consults the general listeners first, then those registered for the event's property name.
	 * It works on a snapshot list copied under the bean's lock, so the loops below do not iterate
	 * the stored lists.
	 */
	void fireVetoableChangeWithRollback(final PropertyChangeEvent evt, final boolean rollback) throws PropertyVetoException
	{
		final boolean flag = OptionItem.altFlow;
		{
			final Object oldValue = evt.getOldValue();
			final Object newValue = evt.getNewValue();
			final Object src = evt.getSource();
			final String propertyName = evt.getPropertyName();
			// Equal non-null values skip notification. If either value is null, the listeners are
			// still consulted, even when both are null.
			if (oldValue != null && newValue != null && oldValue.equals(newValue)) return;
			final List list = new ArrayList();
			synchronized (this) {
				if (vetoListeners != null) list.addAll(vetoListeners);
				// An event with a null property name reaches only the general listeners.
				if (vetoListenersByName != null && propertyName != null) {
					if (vetoListenersByName.containsKey(propertyName)) list.addAll((List)vetoListenersByName.get(propertyName));
				}
			}
			if (list.isEmpty()) return;
			final Iterator iter = list.iterator();
			try {
				while (iter.hasNext()) {
					((VetoableChangeListener)iter.next()).vetoableChange(evt);
					if (flag) break;
					if (flag) return;
				}
			}
			catch (PropertyVetoException x) {
				// notify all listeners that the change is reverted
				if (rollback) {
					// The reverse event swaps old and new values and goes to every listener in the
					// snapshot, including the one that vetoed. Vetoes raised against this revert
					// are caught and not rethrown.
					final PropertyChangeEvent cancelEvent = new PropertyChangeEvent(src, propertyName, newValue, oldValue);
					final Iterator children = list.iterator();
					while (children.hasNext()) {
						try {
							((VetoableChangeListener)children.next()).vetoableChange(cancelEvent);
						}
						catch (PropertyVetoException y) {
							if (flag) break;
						}
					}
				}
				// The original veto is rethrown after the revert, so the caller learns the change
				// was refused.
				throw x;
			}
		}
	}
}
