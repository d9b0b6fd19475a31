package app.ui;

public class BooleanValue extends ObjectValue {

    /**
     * Constructs a Boolean type that takes the specified Boolean.
     *
     * @param key the Item key
     * @param b   the Item value
     *
     */
    public BooleanValue(String key, Boolean b) {
        super(key, b);
        // The reported type is the primitive boolean even though the value is held as a Boolean.
        setValueClass(boolean.class);
    }

    /**
     * Constructs a Boolean type that takes the specified boolean.
     *
     * @param key the Item key
     * @param b   the Item value
     *
     */
    public BooleanValue(String key, boolean b) {
        // Maps to the shared Boolean constants instead of creating new instances.
        this(key, (b) ? Boolean.TRUE : Boolean.FALSE);
    }

    public String getTypeName() {
        return "Bool";
    }

    /**
     * Updates this Boolean type to hold the specified new value, converted
     * to a Boolean first.
     *
     * @param newValue the new Item value
     *
     */
    public void setValue(Object newValue) {
        super.setValue(ValueUtil.toBoolean(newValue));
    }

    public String toDisplayString() {
        // Throws ClassCastException if value does not hold a Boolean.
        return (((Boolean) value).booleanValue()) ? "true" : "false";
    }

    public void setValue(String newValue) {
        setValue(ValueUtil.toBoolean(newValue));
    }
}
