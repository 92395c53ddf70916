/*
 * Converts routable points between the common search type and the bindgen type, keeping the name.
 */
package app.mapbox.ext

import com.mapbox.search.internal.bindgen.RoutablePoint
import com.mapbox.search.common.RoutablePoint as CommonRoutablePoint

fun CommonRoutablePoint.toBindgen() = RoutablePoint(a(), name)

fun RoutablePoint.toCommon() = CommonRoutablePoint(point, name)
