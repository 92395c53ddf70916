/*
 * Contract turning nullable GeoJSON text into one geocoder result or a list of route point lists.
 */
package map2

import geocoder.GeocoderResult
import oneapp.domain.dto.map.MapLatLng

interface GeoDecoder {
    fun decodePoint(geoJson: String?): GeocoderResult?
    fun decodeRoutes(geoJson: String?): List<List<MapLatLng>>
}
