package app.ui;

/**
 * Gives the value an item holds.
 */
interface ValueDescriptor {
  Object getValue();
}
