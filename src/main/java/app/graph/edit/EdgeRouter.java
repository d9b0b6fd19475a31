/*
 * Picks how an edge's path is computed. An empty edge path gives a straight line; otherwise the
 * enabled flag chooses a curved route or an orthogonal one, both with a ratio of 0.75.
 */
package app.graph.edit;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

public class EdgeRouter implements PathCalculator 
{
	private static final double DEFAULT_RATIO = 0.75;
	private boolean enabled;

	public EdgeRouter() 
	{
		this(true);
	}

	public EdgeRouter(boolean enabled) 
	{
		this.enabled = enabled;
	}

	public boolean isEnabled() 
	{
		return enabled;
	}

	public void setEnabled(boolean enabled) 
	{
		this.enabled = enabled;
	}

	public byte computeEndpoints(EdgeRealizer edgeList, 
								 EdgePath edgePath, 
								 GeneralPath path, 
								 Point2D srcPort, 
								 Point2D tgtPort) 
	 {
		// This check runs first, so the enabled flag matters only when the edge path has points.
		if (edgePath.isEmpty()) 
			return EdgeGeometry.computeStraight(edgeList, path, srcPort, tgtPort);

        if (isEnabled()) {
			return EdgeGeometry.computeCurved(edgeList, path, srcPort, tgtPort, DEFAULT_RATIO);
		} else {
			return EdgeGeometry.computeOrthogonal(edgeList, path, srcPort, tgtPort, DEFAULT_RATIO);
		}
	}
}
