/*
 * Draws an edge as a polyline or, when curved, as a curve through its list of bends, with special
 * loop routing for a self-loop. Every change to the bends or to the curved flag calls markDirty,
 * and the hit tests rebuild or skip the cached bounds while the edge is dirty. findSegmentIndex,
 * bendAt and intersects work on the straight pieces from the source end through each bend to the
 * target end. writeData and readData store a format byte ahead of the base data and the flag.
 */
package app.graph.edit;

import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class PolylineConnector extends EdgeRealizer 
{
    /**
     * Curved means it is rendered as a curve, otherwise as a polyline.
     * The default is false.
     */
    private boolean curved;
    
    public PolylineConnector()
    {
        curved = false;
    }
    
    /**
     * Copies the curved flag only from another PolylineConnector; any other realizer gives a
     * straight polyline.
     */
    public PolylineConnector( EdgeRealizer source )
    {
        super( source );
        
        if ( source instanceof PolylineConnector )
        {
            PolylineConnector that = (PolylineConnector)source;
            
            curved = that.isCurved();
        }
        else
        {
            curved = false;
        }
    }

    public EdgeRealizer createCopy( EdgeRealizer source )
    {
        return new PolylineConnector( source );
    }

    
    /**
     * Marks the edge dirty only when the flag actually changes.
     */
    public void setCurved( boolean curved )
    {
        if ( curved != this.curved )
        {
            this.curved = curved;

            markDirty();
        }
    }
    
    public boolean isCurved()
    {
        return curved;
    }
    
    
    /**
     * Inserts a new handle before <CODE>beforeHandle</CODE> or
     * after <CODE>beforeHandle</CODE> into this connector
     * at the coordinates (x|y).
     */
    public Bend insertBend(double x, double y,
        Bend beforeHandle, int direction)
    {
        Bend handle = new Bend( this, x, y );

        insertBetween( handle, beforeHandle, direction );

        return handle;
    }

    /**
     * Direction 0 inserts after beforeHandle, and any other value inserts before it.
     */
    public void insertBetween( Bend insertedHandle, 
        Bend beforeHandle, int direction )
    {
        // When beforeHandle is the last bend, the last cell is used directly rather than searched
        // for.
        if (direction == 0) {
            if (bends.size() > 0 && beforeHandle == bends.last()) {
                bends.insertAfter(insertedHandle, bends.lastCell());
                markDirty();
                return;
            }

            bends.insertAfter(insertedHandle, bends.findCell(beforeHandle));
            markDirty();
            return;
        } 
        
        // When beforeHandle is the first bend, the first cell is used directly rather than
        // searched for.
        if (bends.size() > 0 && beforeHandle == bends.first()) {
            bends.insertBefore(insertedHandle, bends.firstCell());
        } else {
            bends.insertBefore(insertedHandle, bends.findCell(beforeHandle));
        }

        markDirty();
    }

    /**
     * Adds a bend at (x, y) on the segment hit there, or appends one when the point is on the
     * final segment or on none.
     */
    public Bend bendAt(double x, double y) {
        int idx;

        idx = findSegmentIndex( x, y );

        // Segment k ends at bend k - 1 in zero-based order. With bends A and B, a hit on segment
        // 2, which runs from A to B, inserts before B; idx 3 is the final segment, and 0 is a
        // miss, so both append.
        if ( idx > 0 && idx <= bends.size() ) {
            return insertBend( x, y, (Bend)bends.elementAt( idx - 1 ), 1 );
        }

        return appendBend( x, y );
    }

    /**
     * Marks the edge dirty even when the handle was not in the list.
     */
    public Bend removeBend(Bend handle) {
        bends.remove( handle );
        markDirty();
        return( handle );
    }

    /**
     * Returns the one-based number of the first segment within 5 units of (x, y), counted from the
     * source end through the bends to the target end, or 0 when none is that close.
     */
    public int findSegmentIndex( double x, double y )
    {
        app.base.ListCell   list; 
        Bend    handle;
        Point2D    start;
        Point2D    stop;
        double           distance;
        double           startX;
        double           startY;

        // A self-loop with fewer than two bends is routed as a loop, so the base class tests it.
        if ( getEdge().isSelfLoop() && bendCount() < 2 )
        {
            return( super.findSegmentIndex( x, y ) );
        }

        // Refreshes the geometry before reading the source and target end points.
        if ( isDirty() )
        {
            rebuild();
        }

        start = getSourceEnd();
        startX = start.getX();
        startY = start.getY();

        // Segment 1 runs from the source end to the first bend.
        int segment = 1;

        for ( list = bends.firstCell() ; list != null ; 
            list = list.next(), segment++ ) 
        {
            handle = (Bend)list.getElement();

            double handleX = handle.getX();
            double handleY = handle.getY();

            distance = Line2D.ptSegDistSq( startX, startY, 
                handleX, handleY, x, y );

            // The squared distance is compared against 25, a tolerance of 5 units; a point 3 units
            // away gives 9 and counts as a hit.
            if ( distance < 25.0 )
            {
                return( segment );
            }

            startX = handleX;
            startY = handleY;
        }

        stop = getTargetEnd();
        distance = Line2D.ptSegDistSq( startX, startY, 
            stop.getX(), stop.getY(), x, y );

        if ( distance < 25.0 )
        {
            return( segment );
        }

        // 0 means no segment was hit, which bendAt treats as a reason to append.
        return( 0 );
    }

    /**
     * Computes the box around the target end, all bends, both ports and each visible label that
     * has text or an icon, reusing span when it is given.
     */
    Rectangle2D.Float computeBounds( Rectangle2D.Float span )
    {
        Point2D    point;
        double           left;
        double           right;
        double           top;
        double           bottom;
        int               i;
        EdgeLabel       edgeLabel;
        app.geom.Rect            label;
        app.base.ListCell list;
        Bend    next;
        EdgePort   sourcePort;
        EdgePort   targetPort;

        // A self-loop with fewer than two bends takes the base bounds and adds its single bend, if
        // there is one.
        if ( getEdge().isSelfLoop() &&
            bendCount() < 2 )
        {
            span = super.computeBounds( span );

            if ( bendCount() == 1 )
            {
                next = bends.peek();

                span.add( next.getX(), next.getY() );
            }

            return( span );
        }

        // Starts from a 1 by 1 box at the target end, so the box is never empty before the points
        // are added.
        point = getTargetEnd();

        if ( span != null )
        {
            span.setFrame( point.getX(), point.getY(), 1.0, 1.0 );
        }
        else
        {
            span = new Rectangle2D.Float( (float)point.getX(), 
                (float)point.getY(), 1.0F, 1.0F );
        }


        for ( list = bends.firstCell() ; list != null ; list = list.next() ) 
        {
            next = (Bend)list.getElement();
            span.add( next.getX(), next.getY() );
        }

        sourcePort = getSourcePort();
        targetPort = getTargetPort();
        // Each port extends the box with help from its own node.
        sourcePort.addToBounds( span, getSourceNode() );
        targetPort.addToBounds( span, getTargetNode() );

        left = span.getX();
        right = left + span.getWidth();
        top = span.getY();
        bottom = top + span.getHeight();

        // Labels are merged through plain edges rather than span.add, and are applied together by
        // setFrame at the end.
        for ( i = labelCount() - 1 ; i >= 0 ; i-- )
        {
            edgeLabel = getLabel( i );

            if ( edgeLabel.isVisible() )
            {
                // A visible label with empty text and no icon does not widen the bounds.
                if ( edgeLabel.getText().length() != 0 ||
                    edgeLabel.getIcon() != null )
                {
                    label = edgeLabel.getBox();
                    right = Math.max( label.x + label.width, right );
                    left = Math.min( label.x, left );
                    bottom = Math.max( label.y + label.height, bottom );
                    top = Math.min( label.y, top );
                }
            }
        }
        
        span.setFrame( left, top, right - left, bottom - top );

        return( span );
    }

    /**
     * Tests the edge against rect in order: a quick reject by the cached bounds, then the bends
     * and both ends as points, then the labels if asked, and then each straight segment.
     */
    public boolean intersects( Rectangle2D rect, boolean labels )
    {
        app.base.ListCell list;
        app.geom.Rect     label;
        EdgeLabel edgeLabel;
        Bend next;

        // The cached bounds are used only when the edge is not dirty, since they may no longer
        // match the bends after a change.
        if ( !isDirty() &&
            bounds != null )
        {
            if ( !bounds.intersects( rect ) )
            {
                return( false );
            }
        }

        // A bend inside the rectangle is a hit without any line test.
        if ( bends.size() > 0 )
        {
            for ( list = bends.firstCell() ; list != null ; list = list.next() ) 
            {
                next = (Bend)list.getElement();

                if ( rect.contains( next.getX(), next.getY() ) )
                {
                    return( true );
                }
            }
        }

        Point2D target = getTargetEnd();

        if ( rect.contains( target ) )
        {
            return( true );
        }

        Point2D point = getSourceEnd();

        if ( rect.contains( point ) )
        {
            return( true );
        }

        // Labels count only when asked for, and only if visible with text or an icon.
        if ( labels )
        {
            int i;
            
            for ( i = labelCount() - 1 ; i >= 0 ; i-- )
            {
                edgeLabel = getLabel( i );

                if ( edgeLabel.isVisible() )
                {
                    if ( edgeLabel.getText().length() != 0 ||
                        edgeLabel.getIcon() != null )
                    {
                        label = edgeLabel.getBox();

                        if ( rect.intersects( label.x, label.y, 
                            label.width, label.height ) )
                        { 
                            return( true );
                        }
                    }
                }
            }
        }

        // Walks the straight pieces from the source end through each bend, and the last piece runs
        // to the target end.
        double x = point.getX();
        double y = point.getY();
        double x2;
        double y2;

        if ( bends.size() > 0 )
        {
            for ( list = bends.firstCell() ; list != null ; list = list.next() ) 
            {
                next = (Bend)list.getElement();
                x2 = next.getX();
                y2 = next.getY();

                if ( rect.intersectsLine( x, y, x2, y2 ) )
                { 
                    return( true );
                }

                x = x2;
                y = y2;
            }
        }

        return( rect.intersectsLine( x, y, target.getX(), target.getY() ) );
    }
    
    /**
     * Picks the routing for the current bends: loop routing for a self-loop with at most one bend,
     * otherwise curve or straight line according to the curved flag.
     */
    protected byte computeEndpointCode( Point2D source, Point2D target )
    {
        boolean loop;

        if ( getEdge().isSelfLoop() )
        {
            // A self-loop without bends gets one bend above its node: for port y 100 and node
            // height 30, the bend sits at y 60, straight above the port.
            if ( bendCount() == 0 )
            {
                NodeRealizer shape = getSourceNode();

                appendBend( getSourcePort().getX( shape ),
                    getSourcePort().getY( shape ) - 10 - shape.getHeight() );
    
                loop = true;
            }
            else if ( bendCount() == 1 )
            {
                // One bend is enough to shape a loop, so it keeps loop routing.
                loop = true;
            }
            else
            {
                // With two or more bends, the self-loop is routed like any other edge.
                loop = false;
            }
        }
        else
        {
            loop = false;
        }
        
        if ( loop )
        {
            return( EdgeGeometry.routeLoop( this, 
                path, source, target ) );
        }
        else if ( curved )
        {
            return( EdgeGeometry.routeCurve( this, 
                path, source, target ) );
        }
        else
        {
            return( EdgeGeometry.routeLine( this, 
                path, source, target ) );
        }
    }

    /**
     * Appends the full outline of the edge shape, with no transform, since null is passed to
     * getPathIterator.
     */
    public void applyPath( ShapeWriter graphics )
    {
        graphics.appendPath( getShape().getPathIterator( null ) );
    }

    public void writeData( ObjectOutputStream out )
        throws IOException
    {
        // Format byte 1 is written first, then the base data, then the flag. readData reads in
        // the same order.
        out.writeByte( 1 );

        super.writeData( out );

        out.writeBoolean( curved );
    }

    public void readData( ObjectInputStream in )
        throws IOException, ClassNotFoundException
    {
        // The first byte selects the format, and base data is read before the flag, matching
        // writeData.
        switch ( in.readByte() )
        {
        case 0:
            // version "0"
            super.readData( in );
            // Format 0 stored no flag, so such an edge loads as a straight polyline.
            curved = false;
            break;

        case 1:
            super.readData( in );
            curved = in.readBoolean();
            break;

        // Any format byte other than 0 or 1 is refused with UnsupportedVersionException.
        default:
            throw( new app.graph.io.UnsupportedVersionException() );
        }
    }
}
