/*
 * Wraps a POI search result as a map marker. It classifies the result into a POIType once, at
 * construction, from its cluster flag and availability counts. The marker type the map reads
 * passes that stored class through toSelectedType on every access. Port counts are exposed as -1
 * when missing.
 */
package app.map.chargingstations

import map.PoiMarker
import oneapp.domain.dto.unifiedmap.map.POIType
import oneapp.domain.dto.unifiedmap.poi.POISearch.POISearchItem
import oneapp.utilsnative.extensions.letBoth
import oneapp.utilsnative.extensions.orZero

data class ChargingStationsPOIWrapper(
    override var isSelected: Boolean,
    val poi: POISearchItem
) : PoiMarker() {

    // Clusters without capacity are ignored; single stations are typed by port availability.
    private val poiType = if (poi.cluster) {
        // orZero turns a null max into 0, so a cluster with no availability data is IGNORE.
        if (poi.availability?.max.orZero() >0)
            POIType.CLUSTER
        else
            POIType.IGNORE
    } else {
        if (poi.availability?.known ?: false) {
            // A null result from letBoth falls back to UNKNOWN, as does availability that is not
            // known.
            letBoth(poi.availability?.current, poi.availability?.max) { available, total ->
                fun availabilityOf(available: Int, total: Int): POIType {
                    // With current 3 and max 4 the result is AVAILABLE, with 0 and 4 it is
                    // UNAVAILABLE, and with 5 and 4 or with -1 and 4 it is UNKNOWN.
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
     * Gives -1 when availability or its count is null.
     */
    val totalPorts: Int = poi.availability?.max?: -1
    val availablePorts: Int = poi.availability?.current?: -1

    /**
     * poiType is fixed from the immutable poi, so only toSelectedType's output can change between
     * reads.
     */
    override val markerType: POIType
        get() = toSelectedType(poiType)


}
