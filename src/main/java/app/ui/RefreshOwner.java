package app.ui;

/**
 * Something that shows its data again on request.
 */
interface RefreshOwner {
  void refresh();
}
