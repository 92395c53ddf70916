package app.map.chargingstations

import map.PoiMarker
import oneapp.domain.dto.unifiedmap.map.POIType
import oneapp.domain.dto.unifiedmap.poi.POISearch.POISearchItem
import oneapp.utilsnative.extensions.combine
import oneapp.utilsnative.extensions.orZero

data class ChargingStationsPOIWrapper(
    override var selected: Boolean,
    override val poi: POISearchItem
) : PoiMarker() {

    // Clusters without capacity are ignored; single stations are typed by port availability.
    private val poiType = if (poi.cluster) {
        if (poi.availability?.max.orZero() >0)
            POIType.CLUSTER
        else
            POIType.IGNORE
    } else {
        if (poi.availability?.known ?: false) {
            // A null result from combine falls back to UNKNOWN, as does availability that is not
            // known.
            combine(poi.availability?.available, poi.availability?.max) { available, total ->
                fun availabilityOf(available: Int, total: Int): POIType {
                    // Example: 3 of 4 gives AVAILABLE, 0 of 4 gives UNAVAILABLE, and 5 of 4 or -1
                    // gives UNKNOWN.
                    return if (available in 0..total && total >= 0) {
                        if (available > 0) {
                            POIType.AVAILABLE
                        } else {
                            POIType.UNAVAILABLE
                        }
                    } else {
                        POIType.UNKNOWN
                    }
                }
                availabilityOf(available, total)
            } ?: POIType.UNKNOWN
        } else {
            POIType.UNKNOWN
        }
    }

    /**
     * -1 marks a missing count, kept apart from a real zero.
     */
    val totalPorts: Int = poi.availability?.max?: -1
    val availablePorts: Int = poi.availability?.available?: -1

    override val markerType: POIType
        get() = toSelectedType(poiType)


}
