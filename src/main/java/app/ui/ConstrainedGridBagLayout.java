/*
 * A GridBagLayout that accepts ConstraintSpec objects as constraints and turns each into a new
 * GridBagConstraints before adding the component.
 */
package app.ui;

import java.awt.Component;
import java.awt.GridBagLayout;

public final class ConstrainedGridBagLayout extends GridBagLayout
{
	public ConstrainedGridBagLayout()
	{
		super();
	}

	@Override
	public void addLayoutComponent(final Component comp, final Object constraint)
	{
	// only ConstraintSpec constraints (or none) are accepted
		try {
			if (constraint instanceof ConstraintSpec) {
				super.addLayoutComponent(comp, ((ConstraintSpec)constraint).toGridBagConstraints());
				if (!OptionItem.altFlow) return;
			}
			// A null constraint passes without calling super or throwing, while any other
			// non-ConstraintSpec object is rejected.
			if (constraint != null) throw new IllegalArgumentException("cannot add to layout: constraints must be a ContainerConstraint");
		}
		catch (IllegalArgumentException x) {throw x;}
	}
}
