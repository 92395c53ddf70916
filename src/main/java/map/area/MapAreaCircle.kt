/*
 * Describes a circular map area by its id, centre point, radius, distance unit and style.
 */
package map.area

import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.dto.units.DistanceUnit

data class MapAreaCircle(
    val id: String,
    val center: MapLatLng,
    val radius: Double,
    val style: MapAreaCircleStyle,
    val unit: DistanceUnit,
)
