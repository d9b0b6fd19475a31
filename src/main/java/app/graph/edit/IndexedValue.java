/*
 * Immutable pair of a double value and an int index, each with a plain getter.
 */
package app.graph.edit;

final class IndexedValue
{
	private final double value;
	private final int index;

	IndexedValue(double value, int index)
	{
		this.index = index;
		this.value = value;
	}

	public double getValue() {
		return this.value;
	}

	public int getIndex() {
		return this.index;
	}
}
