package app.ui;

import java.util.Collection;

/**
 * Tests a single node, or collects the option items its test reads.
 */
interface NodePredicate
{
	boolean matches(final OptionTreeNode node);
	void collectSources(final Collection sources);
}
