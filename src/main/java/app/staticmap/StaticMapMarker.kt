/*
 * Closed set of marker kinds for a static map: a marker typed by ToyotaMarkerType, one with an
 * image URL, or a labelled pin with a colour.
 */
package app.staticmap

import app.map3.MapColorSpec
import app.resources2.ColorResources
import oneapp.domain.dto.map.MapLatLng
import oneapp.mapdata.staticmap.ToyotaMarkerType

sealed class StaticMapMarker {

    data class Toyota(
        val position: MapLatLng,
        val type: ToyotaMarkerType
    ) : StaticMapMarker()

    data class Custom(
        val position: MapLatLng,
        val imageUrl: String
    ) : StaticMapMarker()

    data class Default(
        val position: MapLatLng,
        val label: String,
        val color: MapColorSpec = defaultColor
    ) : StaticMapMarker()

    companion object {
        /**
         * Shared colour for Default markers, built once from the primary colour resource.
         */
        private val defaultColor = MapColorSpec.ColorBuilder(ColorResources.OA_primaryDefault).build()
    }
}
