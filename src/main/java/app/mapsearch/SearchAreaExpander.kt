/*
 * Grows or shrinks a rectangular search area around its centre by a scale factor. SearchArea
 * compares by its two corners.
 */
package app.mapsearch

import androidx.annotation.VisibleForTesting
import oneapp.domain.dto.map.MapLatLng

object SearchAreaExpander {

    class SearchArea(val nwCorner: MapLatLng, val seCorner: MapLatLng) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SearchArea) return false

            if (nwCorner != other.nwCorner) return false
            if (seCorner != other.seCorner) return false

            return true
        }

        override fun hashCode(): Int {
            var result = nwCorner.hashCode()
            result = 31 * result + seCorner.hashCode()
            return result
        }

        override fun toString(): String {
            return "SearchArea(nwCorner=$nwCorner, seCorner=$seCorner)"
        }
    }

    /**
     * Each side moves out by half the added span. With nw (10, 20), se (0, 40) and factor 2, the
     * spans are 10 and 20, giving nw (15, 10) and se (-5, 50). A factor below 1 moves the sides
     * inward.
     */
    fun expand(searchArea: SearchArea, factor: Double): SearchArea {
        val latSpan = latitudeSpan(searchArea.nwCorner.lat, searchArea.seCorner.lat)
        val lngSpan = longitudeSpan(searchArea.nwCorner.lng, searchArea.seCorner.lng)
        val dlat = (latSpan * factor - latSpan) / 2
        val dlng = (lngSpan * factor - lngSpan) / 2
        return SearchArea(
            nwCorner = MapLatLng(searchArea.nwCorner.lat + dlat, searchArea.nwCorner.lng - dlng),
            seCorner = MapLatLng(searchArea.seCorner.lat - dlat, searchArea.seCorner.lng + dlng)
        )
    }

    @VisibleForTesting
    fun latitudeSpan(nLat: Double, sLat: Double): Double {
        val delta = nLat - sLat
        return if (delta < 0) delta + 180 else delta
    }

    @VisibleForTesting
    fun longitudeSpan(wLng: Double, eLng: Double): Double {
        val delta = eLng - wLng
        return if (delta < 0) delta + 360 else delta
    }
}
