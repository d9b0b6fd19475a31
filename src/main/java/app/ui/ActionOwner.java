package app.ui;

/**
 * Handles an action without its event.
 */
interface ActionOwner {
  void handleAction();
}
