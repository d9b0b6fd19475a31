package app.util;

/**
 *  Marker type used to select the package-private <code>NaturalOrder</code>
 *  constructor.
 */
class ConstructorMarker {
   
}
