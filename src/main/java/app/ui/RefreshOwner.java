package app.ui;

/**
 * Something that shows its data again on request.
 */
public interface RefreshOwner {
  void refresh();
}
