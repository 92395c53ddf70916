/*
 * Holds a circle's colour and opacity; only the colour can be reassigned.
 */
package map.area

import app.map3.MapColorSpec

data class MapAreaCircleStyle(var circleColor: MapColorSpec, val opacity: Double)
