/*
 * Joins two filters: a node matches only when both predicates match, and the sources of both are
 * collected.
 */
package app.ui;

import java.util.Collection;

class AndFilter implements NodePredicate
{
	private final Filter owner;
	private final Filter other;

	AndFilter(final Filter owner, final Filter other)
	{
		super();
		this.owner = owner;
		this.other = other;
	}

	public boolean matches(final OptionTreeNode node)
	{
		 // Short-circuits, so other is not asked when owner fails.
		 return (owner.predicate.matches(node) && other.predicate.matches(node));
	}

	public void collectSources(final Collection nodes)
	{
		owner.predicate.collectSources(nodes);
		other.predicate.collectSources(nodes);
	}
}
