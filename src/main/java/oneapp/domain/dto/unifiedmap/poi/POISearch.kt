/*
 * Holds POI search results: each item carries an optional id, station type, optional status and
 * availability, a cluster flag and a mutable position.
 */
package oneapp.domain.dto.unifiedmap.poi

import oneapp.domain.dto.map.MapLatLng

data class POISearch(
    val items: List<POISearchItem> = emptyList()
) {

    data class POISearchItem(
        val id: String?,
        val type: POIBase.StationType,
        val status: POIBase.Status?,
        val cluster: Boolean,
        var latLng: MapLatLng,
        val availability: POIBase.Availability?,
    )

}
