/*
 * Holds a single double that can be read and replaced in place; instances come from of(value),
 * zero(), or subclasses through the protected constructor.
 */
package app.util;

public class MutableDouble implements MutableValue {

	protected MutableDouble(double value) {
		this.value = value;
	}
	
	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}
	
	public static MutableDouble of(double value) {
		return new MutableDouble(value);
	}

	public static MutableDouble zero() {
		return new MutableDouble(0.0);
	}
	
	private double value;
	
}
