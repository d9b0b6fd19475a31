/*
 * Test on option tree nodes that also reports the items it reads.
 */
package app.ui;

import java.util.Collection;

interface NodePredicate
{
	boolean matches(final OptionTreeNode node);
	void collectSources(final Collection sources);
}
