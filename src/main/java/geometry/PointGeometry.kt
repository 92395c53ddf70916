package geometry

import com.mapbox.geojson.Point
import com.mapbox.turf.TurfTransformation

/**
 * The outline of a circle of [radius] around this point, in Turf's [units] ("kilometres", "miles",
 * "metres", "yards"), as the points of its outer ring.
 */
fun Point.circleCoordinates(radius: Double, units: String): List<Point> =
    TurfTransformation.circle(this, radius, units).coordinates().first()

/**
 * The ring with its first point repeated at the end, unless [alreadyClosed] or its last point is
 * the first already.
 */
fun List<Point>.closeGeometry(alreadyClosed: Boolean): List<Point> =
    if (alreadyClosed || isEmpty() || first() == last()) this else this + first()
