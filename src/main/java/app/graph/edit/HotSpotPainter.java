/*
 * Callback that draws the hot spots of one node realizer.
 */
package app.graph.edit;

import java.awt.Graphics2D;

public interface HotSpotPainter
{
    void paintHotSpots( NodeRealizer shape, Graphics2D g2 );
}
