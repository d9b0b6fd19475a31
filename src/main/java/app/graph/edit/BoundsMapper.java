package app.graph.edit;

import java.awt.geom.Rectangle2D;

// creates an Drawable for the given bounds
public interface BoundsMapper {

    public Drawable create(final Rectangle2D area);

}
