package app.ui;

import java.util.Collection;

class AndFilter implements NodePredicate
{
	private final Filter left;
	private final Filter other;

	AndFilter(final Filter left, final Filter other)
	{
		super();
		this.left = left;
		this.other = other;
	}

	public boolean matches(final OptionTreeNode node)
	{
		 // A node matches only if both predicates do; the second is not asked once the first
		 // fails.
		 return (left.predicate.matches(node) && other.predicate.matches(node));
	}

	public void collectSources(final Collection sources)
	{
		left.predicate.collectSources(sources);
		other.predicate.collectSources(sources);
	}
}
