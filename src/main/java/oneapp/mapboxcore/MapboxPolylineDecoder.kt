/*
 * Decodes an encoded polyline string into MapLatLng points with PolylineUtils at precision 5. Null
 * input gives an empty list.
 */
package oneapp.mapboxcore

import com.mapbox.geojson.utils.PolylineUtils
import map2.PolylineDecoder
import oneapp.domain.dto.map.MapLatLng

class MapboxPolylineDecoder : PolylineDecoder {

    override fun decode(coordinates: String?): List<MapLatLng> {
        if (coordinates == null) {
            return emptyList()
        }
        return PolylineUtils.decode(coordinates, DEFAULT_PRECISION).map { point ->
            MapLatLng(point.latitude(), point.longitude())
        }
    }

    companion object {
        /**
         * Precision 5 means coordinates were encoded multiplied by 10^5, so 37.12345 is stored as
         * 3712345.
         */
        const val DEFAULT_PRECISION = 5
    }
}
