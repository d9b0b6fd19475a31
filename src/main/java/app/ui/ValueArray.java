package app.ui;

/**
 * Access to an array of values that can be read and replaced.
 */
interface ValueArray {
    /**
     * Values are read and replaced as a whole array.
     */
    public Object[] getValues();

    public void setValues(Object[] values);

}
