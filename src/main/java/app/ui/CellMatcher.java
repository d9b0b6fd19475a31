/*
 * Tests whether a child cell matches an option tree node.
 */
package app.ui;

public interface CellMatcher
{
	boolean matches(final OptionTreeNode node, final ChildItem cell);
}
