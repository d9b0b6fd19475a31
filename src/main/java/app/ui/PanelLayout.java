package app.ui;

/**
 * Where an option table panel puts its info pane.
 */
public enum PanelLayout {
  DEFAULT, NO_INFO, INFO_LEFT, INFO_RIGHT, INFO_TOP
}
