package app.graph.edit;

import java.awt.geom.Rectangle2D;

// creates an EdgeRoute for the given bounds
public interface BoundsMapper {

    public EdgeRoute create(final Rectangle2D area);

}
