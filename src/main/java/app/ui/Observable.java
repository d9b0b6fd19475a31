package app.ui;

import java.beans.PropertyChangeListener;

/**
 * Source of bound property change events, globally and per property.
 */
interface Observable {
  void addPropertyChangeListener(PropertyChangeListener l);

  void removePropertyChangeListener(PropertyChangeListener l);

  void addPropertyChangeListener(String propertyName, PropertyChangeListener l);

  void removePropertyChangeListener(String propertyName, PropertyChangeListener l);
}
