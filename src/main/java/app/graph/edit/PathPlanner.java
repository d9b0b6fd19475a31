/*
 * Places an edge label along the edge's path. The label state is an IndexedValue: a negative index
 * means the value is a fraction of the whole path length, and otherwise the index picks one
 * segment and the value interpolates within it. fillFrame turns a state into a point and unit
 * direction, setFrame shifts that point sideways by the offset and records the heading, and
 * buildPose turns the frame into an oriented box for the label's width and height. samplePoints
 * lists candidate states along every segment, and computePose and getHeading fall back to the
 * default state when given any other state object.
 */
package app.graph.edit;

public class PathPlanner implements app.layout.LabelModel 
{
    /**
     * Sideways distance from the path, applied in setFrame along (-dy, dx) of the unit direction;
     * 0 keeps the label point on the path.
     */
    private double offset = 0;
    
    /**
     * Share of the label width by which buildPose shifts the box back along the path side; 0.5
     * centres it.
     */
    private double fraction = 0.5;

    /**
     * Share used as (ratio - 1) of the label height in buildPose's shift across the path.
     */
    private double ratio = 0.5;
    
    /**
     * Added to the path heading in buildPose and getHeading, so it acts as an extra rotation of
     * the label in radians.
     */
    private double radius;
    
    private double startOffset = 0;
    
    /**
     * The scale.
     */
    private double scale = 1.0;

    public double getScale() 
    {
        return scale;
    }

    public void setScale(double scale) 
    {
        this.scale = scale;
    }
    
    public double getRadius()
    {
        return radius;
    }
    
    public void setRadius( double radius )
    {
        this.radius = radius;
    }
    
    public double getFraction()
    {
        return fraction;
    }

    public void setFraction( double fraction )
    {
        this.fraction = fraction;
    }

    public double getRatio() 
    {
        return ratio;
    }

    public void setRatio( double ratio )
    {
        this.ratio = ratio;
    }
    
    public double getOffset()
    {
        return offset;
    }
    
    public void setOffset( double offset )
    {
        this.offset = offset;
    }

    /**
     * Index -1 with value 0.5 means halfway along the whole path length.
     */
    public Object createDefaultState()
    {
        return new IndexedValue( 0.5, -1 );
    }

    /**
     * Resolves the state to a point and heading on the path, then builds the label box of the
     * node's size there.
     */
    public app.geom.OrientedBox computePose( app.geom.Size NODE,
        app.layout.EdgeLayout PATH, app.layout.NodeLayout START_ALIGN,
        app.layout.NodeLayout END_ALIGN, Object STATE )
    {
        // A null or foreign state object is replaced by the default, so a missing state still
        // yields the path's midpoint.
        if ( !(STATE instanceof IndexedValue) )
        {
            STATE = createDefaultState();
        }
        
        IndexedValue sample = (IndexedValue)STATE;
        PathPose frame = new PathPose();
        
        fillFrame( PATH, START_ALIGN, END_ALIGN, sample, frame );
        
        return buildPose( NODE.width, NODE.height, frame );
    }
    
    /**
     * Computes the box anchor from the frame. With heading 0 and radius 0, cosh is 0 and sinh is
     * -1; for width 20, height 10, fraction 0.5 and ratio 0.5, dv is -5 and du is -10, so x =
     * pointX - 10 and y = pointY + 5.
     */
    private app.geom.OrientedBox buildPose( double width, double height, PathPose frame )
    {
        double  h = frame.heading + getRadius();
        double  cosh = Math.sin( h );
        double  sinh = -Math.cos( h );
        double  dv = height*( getRatio() - 1 );
        double  du = ( width*-getFraction() );
        double  x = frame.pointX + ( cosh*dv ) - ( sinh*du );
        double  y = frame.pointY + ( sinh*dv ) + ( cosh*du );
        
        return new app.geom.OrientedBox( x, y, 
            width, height, cosh, sinh );
    }
        
    /**
     * Builds the geometric path from the edge layout and both node layouts, passing startOffset to
     * PathSupport.
     */
    protected app.geom.Path getPath( app.layout.EdgeLayout PATH,
        app.layout.NodeLayout START_ALIGN, app.layout.NodeLayout END_ALIGN )
    {
        return app.layout.PathSupport.computePath( PATH, START_ALIGN, END_ALIGN, 
            startOffset );
    }
    
    /**
     * Writes the point and direction for the sample into frame. It has three cases: a path with
     * points and a negative index walks by length, a path with points and an index uses that
     * segment, and a path with no points falls back to the straight line between the edge's source
     * and target points.
     */
    private void fillFrame( app.layout.EdgeLayout PATH, app.layout.NodeLayout START_ALIGN,
        app.layout.NodeLayout END_ALIGN, IndexedValue sample, PathPose frame )
    {
        int segment;
        double cx;
        double cy;
        double dx;
        double dy;
        double len;
        
        segment = sample.getIndex();

        app.geom.Path full = getPath( PATH, START_ALIGN, END_ALIGN );
        
        // A path with no points takes the else branch, which uses the layout's source and target
        // points instead.
        if( full.getPointCount() > 0 )
        {
            if( segment < 0 )
            {
                // no segment given: the value is a fraction of the whole path length
                double dist = full.getLength()*sample.getValue();
                // Distance walked so far. For segments of length 40 and 60 with value 0.5, dist is
                // 50: the first segment ends at 40, and the second holds the point at u = 10/60.
                double covered = 0;
                app.geom.PointCursor iterator = full.points();
                app.graph.geom.Point vtx1 = iterator.current();
                app.graph.geom.Point vtx2;

                iterator.next(); 
                while( iterator.isValid() )
                {
                    vtx2 = iterator.current();
                    dx = vtx2.x - vtx1.x;
                    dy = vtx2.y - vtx1.y;
                    len = Math.sqrt( dx*dx + dy*dy );

                    // The first segment whose end reaches the target distance contains the point;
                    // u is the share of that segment still to walk.
                    if( covered + len >= dist )
                    {
                        double  u = ( dist - covered )/len;

                        cx = vtx1.x*( 1.0 - u ) + vtx2.x*u;
                        cy = vtx1.y*( 1.0 - u ) + vtx2.y*u;

                        // A zero-length segment has no direction, so the unit vector falls back to
                        // (1, 0).
                        if( len > 0 )
                        {
                            dx = dx/len;
                            dy = dy/len;
                        }
                        else
                        {
                            dx = 1;
                            dy = 0;
                        }

                        setFrame( frame, cx, cy, dx, dy );
                        return;
                    } 

                    // The current end becomes the next start, and the walked length grows by this
                    // segment.
                    vtx1 = vtx2;
                    covered += len;
                    iterator.next();
                }

                // When the walk passes the last vertex without reaching dist, for example with a
                // value above 1, the label sits on that vertex with direction (1, 0).
                cx = vtx1.x;
                cy = vtx1.y;
                dx = 1;
                dy = 0;
            }
            else
            {
                // Clamps the index to the last segment: with 4 points, segments run 0 to 2, so an
                // index of 5 uses segment 2.
                app.geom.Segment section = full.getSegment( Math.min( segment, full.getPointCount() - 2 ) );

                app.graph.geom.Point vtx1 = section.getStart();
                app.graph.geom.Point vtx2 = section.getEnd();
                // A value of 0 gives the segment start and 1 gives its end; values outside that
                // range extrapolate along the line.
                cx = vtx1.x*( 1.0 - sample.getValue() ) + vtx2.x*sample.getValue();
                cy = vtx1.y*( 1.0 - sample.getValue() ) + vtx2.y*sample.getValue();
                dx = vtx2.x - vtx1.x;
                dy = vtx2.y - vtx1.y;
                len = Math.sqrt( dx*dx + dy*dy );
                
                if( len > 0 )
                {
                    dx = dx/len;
                    dy = dy/len;
                }
                else
                {
                    dx = 1;
                    dy = 0;
                }
            }
        }
        else
        {
            // With no path points, the same interpolation runs on the straight line from the
            // source point to the target point.
            app.graph.geom.Point vtx1 = PATH.getSourcePoint();
            app.graph.geom.Point vtx2 = PATH.getTargetPoint();
            
            cx = vtx1.x*( 1.0 - sample.getValue() ) + vtx2.x*sample.getValue();
            cy = vtx1.y*( 1.0 - sample.getValue() ) + vtx2.y*sample.getValue();
            dx = vtx2.x - vtx1.x;
            dy = vtx2.y - vtx1.y;
            len = Math.sqrt( dx*dx + dy*dy );
            
            if( len > 0 )
            {
                dx = dx/len;
                dy = dy/len;
            }
            else
            {
                dx = 1;
                dy = 0;
            }
        }
        
        setFrame( frame, cx, cy, dx, dy );
    }

    /**
     * Moves the point by offset along the left normal (-dy, dx): for direction (1, 0) and offset
     * 5, the point moves by (0, 5). The heading is taken from the unshifted direction.
     */
    void setFrame( PathPose frame, double cx, double cy, double dx, double dy ) 
    {
        double off = getOffset();

        frame.pointX = cx + -( dy*off );
        frame.pointY = cy + ( dx*off );
        frame.heading = angleOf( dx, dy );
    }
    
    /**
     * Protected so a subclass can change how a direction maps to the heading used in every pose.
     */
    protected double angleOf( double dx, double dy )
    {
        return Math.atan2( dy, dx );
    }

    /**
     * Builds the label candidates: for each segment longer than 0.1 it adds one at the start,
     * evenly spaced ones inside, and one at the end. Each candidate carries the IndexedValue that
     * computePose would turn back into the same box.
     */
    public app.base.Sample samplePoints( app.layout.LabelLayout SETTING,
        app.layout.EdgeLayout PATH, app.layout.NodeLayout START_ALIGN, app.layout.NodeLayout END_ALIGN )
    {
        app.base.Sample out;
        app.geom.OrientedBox size;
        app.geom.Path full;
        double width;
        double height;
        double cx;
        double cy;
        double dx;
        double dy;
        double len;
        double t;
        double step;

        out = new app.base.Sample();
        size = SETTING.getBox();
        width = size.getWidth();
        height = size.getHeight();
        
        int segment;
        PathPose frame = new PathPose();
        
        full = getPath( PATH, START_ALIGN, END_ALIGN );

        // Counts every segment, including skipped short ones, so each stored index matches
        // full.getSegment.
        segment = 0;

        double  scl = getScale();

        // Spacing between candidates is the width of the label's bounding box after turning it by
        // -radius, so a rotated label is spaced by its true horizontal extent.
        app.geom.OrientedBox   scaledArea = new app.geom.OrientedBox( 0, 0, width, height );

        scaledArea.setAngle( -getRadius() );
        step = scaledArea.getBounds().getWidth();
        
for ( app.geom.SegmentCursor iter = full.segments(); iter.isValid(); iter.next(), segment++ )
        {
            app.graph.geom.Point vtx1 = iter.current().getStart();
            app.graph.geom.Point vtx2 = iter.current().getEnd();

            len = iter.current().getLength();

            // Segments of length 0.1 or less get no candidates, which also keeps the division by
            // len below away from zero.
            if( len > 0.1 )
            {
                dx = vtx2.x - vtx1.x;
                dy = vtx2.y - vtx1.y;
                dx = dx/len;
                dy = dy/len;
                setFrame( frame, vtx1.x, vtx1.y, dx, dy );

                // Candidate at the segment start, value 0.0.
                IndexedValue sample = new IndexedValue( 0.0, segment );

                out.add( new app.layout.LabelCandidate( buildPose( width, height, frame ),
                    sample, SETTING, false ) );

                // For length 100, scale 1 and step 20, steps is 5 and inc is 0.2, giving inner
                // values 0.2, 0.4, 0.6 and 0.8 plus both ends: 6 candidates. With steps 0 or 1 the
                // inner loop does not run, leaving only the two ends.
                int steps = Math.min( 100, 
                    (int)Math.floor( scl*len / step ) );
                double  inc;
                
                if( steps != 0 )
                {
                    inc = 1.0/steps;
                }
                else
                {
                    inc = 1.0;
                }
                
                t = inc;
                // Runs steps - 1 times, because the end point at t = 1 is added separately below.
                for ( int k = 0 ; k < steps - 1; k++ ) 
                {
                    cx = vtx1.x*( 1.0 - t ) + vtx2.x*t;
                    cy = vtx1.y*( 1.0 - t ) + vtx2.y*t;
                    
                    setFrame( frame, cx, cy, dx, dy );
                    
                    sample = new IndexedValue( t, segment );
                    out.add( new app.layout.LabelCandidate( buildPose( width, height, frame ),
                        sample, SETTING, false ) );

                    t += inc;
                } 
                
                // Candidate at the segment end, value 1.0.
                setFrame( frame, vtx2.x, vtx2.y, dx, dy );

                sample = new IndexedValue( 1.0, segment );
                out.add( new app.layout.LabelCandidate( buildPose( width, height, frame ),
                    sample, SETTING, false ) );
            }
        } 

        // When no segment was long enough, the default state still gives one candidate at the
        // midpoint by length.
        if ( out.isEmpty() )
        {
            IndexedValue sample = (IndexedValue)createDefaultState();
            
            fillFrame( PATH, START_ALIGN, END_ALIGN, sample, frame );
            out.add( new app.layout.LabelCandidate( buildPose( width, height, frame ), 
                sample, SETTING, false ) );
        } 

        return out;
    }

    /**
     * Ignores all its arguments; every new label starts at the default state.
     */
    public Object newState( app.geom.OrientedBox NODE,
        app.layout.EdgeLayout PATH, app.layout.NodeLayout START_ALIGN,
        app.layout.NodeLayout END_ALIGN )
    {
        return createDefaultState();
    }
    
    /**
     * Returns the label's heading in radians, including radius, found from its owner edge, both
     * end nodes and its model parameter.
     */
    public double calculateSpan( EdgeLabel DISPLAY )
    {
        if ( DISPLAY == null ) {
          // A null label is rejected at once, unlike missing owners or end nodes.
          throw new NullPointerException();
        }

        EdgeRealizer edge;

        edge = DISPLAY.getOwner();

        // An edge without an owner, source node or target node yields 0.0 instead of a heading.
        if ( edge == null ) {
          return 0.0;
        }

        NodeRealizer    startAlign = edge.getSourceNode();

if ( startAlign == null ) {
  return 0.0;
}

        NodeRealizer    endAlign = edge.getTargetNode();

if ( endAlign == null ) {
  return 0.0;
}

        return getHeading( edge, startAlign, endAlign, 
            DISPLAY.getModelParameter() );
    }
    
    /**
     * Same resolution as computePose, but returns only the path heading plus radius.
     */
    public double getHeading( app.layout.EdgeLayout STRATEGY,
        app.layout.NodeLayout START_ALIGN, app.layout.NodeLayout END_ALIGN, Object STATE )
    {
        if ( !(STATE instanceof IndexedValue) )
        {
            STATE = createDefaultState();
        }

        IndexedValue    sample = (IndexedValue)STATE;
        PathPose frame = new PathPose();

        fillFrame( STRATEGY, START_ALIGN, END_ALIGN, sample, frame );

        return( frame.heading + getRadius() );
    }
}
