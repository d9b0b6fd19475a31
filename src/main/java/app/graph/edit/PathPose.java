/*
 * Mutable point and heading in radians written by PathPlanner.setFrame.
 */
package app.graph.edit;

final class PathPose
{
    double  pointX;
    double  pointY;
    double heading;
    
    PathPose()
    {
    }
}
