/*
 * String option item that differs only in reporting the type name Password.
 */
package app.ui;

public class PasswordOptionItem 
    extends StringOptionItem {

    public PasswordOptionItem(final String name, 
    			      final String value) {
	super(name, value);
    }

    public String getTypeName() {
	return "Password";
    }
}
