package app.ui;

/**
 * A renderer or editor that is told the table row it works on.
 */
interface ItemHolder {
  ChildItem getContext();

  void setContext(ChildItem item);
}
