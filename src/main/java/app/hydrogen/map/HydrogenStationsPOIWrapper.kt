/*
 * Wraps a station search result as a map marker. It maps the POI status to a marker type once at
 * construction and derives markerType from the selection state.
 */
package app.hydrogen.map

import map.PoiMarker
import oneapp.domain.dto.unifiedmap.map.POIType
import oneapp.domain.dto.unifiedmap.poi.POIBase
import oneapp.domain.dto.unifiedmap.poi.POISearch

data class HydrogenStationsPOIWrapper(
    private var selected: Boolean,
    val poi: POISearch.POISearchItem
) : PoiMarker() {

    /**
     * PLANNED shows as in construction, and CLOSED or EXCEPTION as unavailable. Any other status
     * becomes IGNORE, which gets no marker style.
     */
    private val poiType = when (poi.status) {
        POIBase.Status.PLANNED -> POIType.IN_CONSTRUCTION
        POIBase.Status.OPEN -> POIType.AVAILABLE
        POIBase.Status.CLOSED, POIBase.Status.EXCEPTION -> POIType.UNAVAILABLE
        else -> POIType.IGNORE
    }

    override val isSelected: Boolean get() = selected

    override val markerType: POIType get() = toSelectedType(poiType)
}
