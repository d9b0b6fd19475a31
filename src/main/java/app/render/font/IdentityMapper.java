/*
 * Value source whose get returns its input unchanged.
 */
package app.render.font;

import app.util.AbstractValueSource;

public class IdentityMapper extends AbstractValueSource {
	public Object get(Object input) {
		return input;
	}
}
