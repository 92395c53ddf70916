package map2

import oneapp.domain.dto.map.MapLatLng

/**
 * Turns an encoded polyline into its points.
 */
interface PolylineDecoder {
    fun decode(coordinates: String?): List<MapLatLng>
}
