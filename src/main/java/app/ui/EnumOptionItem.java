package app.ui;

/**
 * Option item whose value is chosen from a fixed list of options.
 */
public class EnumOptionItem extends ObjectValue {
  /** Attribute holding the ListCellRenderer of the choice list. */
  public static final String RENDERER_KEY = "OptionsSource.renderer";
  /** Attribute holding an ItemListener of the choice list. */
  public static final String LISTENER_KEY = "OptionsSource.listener";

  private final Object[] options;

  public EnumOptionItem(String name, Object value, Object[] options) {
    super(name, value);
    this.options = options;
  }

  public String getTypeName() {
    return "Enum";
  }

  public Object[] getOptions() {
    return options;
  }
}
