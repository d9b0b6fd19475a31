package app.ui;

/**
 * Tests a node against a given cell.
 */
public interface CellMatcher
{
	boolean matches(final Node2 node, final ChildItem cell);
}
