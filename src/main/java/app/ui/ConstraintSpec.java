package app.ui;

import java.awt.GridBagConstraints;
import java.awt.Insets;

/**
 * Mutable holder for GridBagConstraints values; the fill and anchor numbers are those
 * GridBagConstraints uses for the same names.
 */
public class ConstraintSpec
{
	public static final int RELATIVE = -1;
	public static final int NONE = 0;
	/**
	 * REMAINDER shares 0 with NONE; which one is meant depends on the field it is assigned to.
	 */
	public static final int REMAINDER = 0;
	public static final int BOTH = 1;
	public static final int HORIZONTAL = 2;
	public static final int VERTICAL = 3;
	public static final int CENTER = 10;
	public static final int NORTH = 11;
	public static final int NORTHEAST = 12;
	public static final int EAST = 13;
	public static final int SOUTHEAST = 14;
	public static final int SOUTH = 15;
	public static final int SOUTHWEST = 16;
	public static final int WEST = 17;
	public static final int NORTHWEST = 18;
	/**
	 * These reuse the absolute anchors, e.g. LINE_START equals WEST (17), so they do not follow
	 * component orientation.
	 */
	public static final int PAGE_START = NORTH;
	public static final int PAGE_END = SOUTH;
	public static final int LINE_START = WEST;
	public static final int LINE_END = EAST;
	public static final int FIRST_LINE_START = NORTHWEST;
	public static final int FIRST_LINE_END = NORTHEAST;
	public static final int LAST_LINE_START = SOUTHWEST;
	public static final int LAST_LINE_END = SOUTHEAST;
	public int gridx;
	public int gridy;
	public int gridwidth;
	public int gridheight;
	public double weightx;
	public double weighty;
	public int anchor;
	public int fill;
	public Insets insets;
	public int ipadx;
	public int ipady;

/**
 * Creates a constraint spec with gridx = gridy = RELATIVE, gridwidth = gridheight = 1, weightx
 * = weighty = 0.0, anchor = CENTER, fill = NONE, insets = (0, 0, 0, 0), ipadx = ipady = 0.
 */
	public ConstraintSpec()
	{
		super();
		// Each spec gets its own Insets object.
		gridx = gridy = RELATIVE;
		gridwidth = gridheight = 1;
		weightx = weighty = 0.0;
		anchor = CENTER;
		fill = NONE;
		insets = new Insets(0, 0, 0, 0);
		ipadx = ipady = 0;
	}

/**
 * Creates a constraint spec setting all properties.
 */
	public ConstraintSpec(final int gridx, final int gridy, final int gridwidth, final int gridheight,
			final double weightx, final double weighty, final int anchor, final int fill, final Insets insets,
			final int ipadx, final int ipady)
	{
		super();
		this.gridx = gridx;
		this.gridy = gridy;
		this.gridwidth = gridwidth;
		this.gridheight = gridheight;
		this.fill = fill;
		this.ipadx = ipadx;
		this.ipady = ipady;
		// insets is kept by reference, not copied, so later changes to the caller's object show up
		// here.
		this.insets = insets;
		this.anchor = anchor;
		this.weightx = weightx;
		this.weighty = weighty;
	}

/**
 * Return a new GridBagConstraints populated with the values in this.
 * @return a new GridBagConstraints populated with the values in this
 */
	GridBagConstraints toGridBagConstraints()
	{
		// Each call builds a new GridBagConstraints from the current field values.
		return new GridBagConstraints(gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor, fill,
				insets, ipadx, ipady);
	}
}
