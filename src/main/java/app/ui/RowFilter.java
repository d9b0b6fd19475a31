package app.ui;

import java.util.Collection;

/**
 * Tests a single node, or applies itself to a whole collection of nodes.
 */
interface RowFilter
{
	boolean matches(final OptionTreeNode node);
	void apply(final Collection nodes);
}
