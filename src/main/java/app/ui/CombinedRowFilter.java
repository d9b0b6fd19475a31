package app.ui;

import java.util.Collection;

class CombinedRowFilter implements RowFilter
{
	private final Filter owner;
	private final Filter other;

	CombinedRowFilter(final Filter owner, final Filter other)
	{
		super();
		this.owner = owner;
		this.other = other;
	}

	public boolean matches(final OptionTreeNode node)
	{
		 // A node matches only if both predicates do; the second is not asked once the first
		 // fails.
		 return (owner.predicate.matches(node) && other.predicate.matches(node));
	}

	public void apply(final Collection nodes)
	{
		owner.predicate.apply(nodes);
		other.predicate.apply(nodes);
	}
}
