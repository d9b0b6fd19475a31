/*
 * Option item whose value is always stored as a String. Each setValue passes its input through a
 * converter: the item's own one if set, otherwise the registry default. Converter changes are
 * announced as property changes.
 */
package app.ui;

import app.util.Converter;
import app.util.ConverterRegistry;

public class StringOptionItem
    extends ObjectValue {

    public static final String CONVERTER_KEY =
	"converter";

    public static final String CONVERTER_OPTION_KEY =
	"StringBasedOptionItem.converter";

    Converter converter;

    public StringOptionItem(final String key, 
    			    final Object value) {
	super(key, value);
	setValueClass(String.class);
	converter = null; 
    }

    public String getTypeName() {
	return "String";
    }

    public void setValue(final Object value) {
	super.setValue(convertValue(value));
    }

    public String getStringValue() {
	return (String) value;
    }

    public void setStringValue(final String value) {
	setValue(value);
    }

    public Converter getConverter() {
	return converter;
    }

    public void setConverter(final Converter change) {
	final Converter previous = converter;
	// The converter property fires only when ValueUtil reports a difference, and the value already
	// stored is not converted again.
	if (ValueUtil.differs(previous, change)) {
	    this.converter = change;
	    firePropertyChange(CONVERTER_KEY, previous, 
					converter);
	}
    }

    private String convertValue(final Object input) {
	final Converter base = 
	    (converter != null) ? converter : 
		ConverterRegistry.getDefaultConverter();
	final Class basis;
	// A null input has no class of its own, so it is converted with Object.class as its type.
	if (input != null)
	    basis = input.getClass();
	else
	    basis = Object.class;
	return base.convertToString(input, basis);
    }
}
