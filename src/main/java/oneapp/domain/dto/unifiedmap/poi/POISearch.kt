package oneapp.domain.dto.unifiedmap.poi

import oneapp.domain.dto.map.MapLatLng

/**
 * Items default to an empty list, so a result with no hits is never null.
 */
data class POISearch(
    val items: List<Item> = emptyList()
) {

    data class Item(
        val id: String?,
        val type: POIBase.POIType2,
        val status: POIBase.Status?,
        val cluster: Boolean,
        var latLng: MapLatLng,
        val availability: POIBase.POIAvailability?,
    )

}
