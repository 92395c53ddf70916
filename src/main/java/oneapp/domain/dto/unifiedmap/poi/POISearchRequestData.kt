package oneapp.domain.dto.unifiedmap.poi

import app.poi2.POISearchPosition

data class POISearchRequestData(
    val position: POISearchPosition,
    val types: List<POIBase.StationType>,
    val stationData: StationData?
) {

    /**
     * Empty marker interface; any station data type implements it, and stationData may be null.
     */
    interface StationData

}

/**
 * The name the map use cases, sources and mappers use for this request.
 */
typealias POISearchRequest2 = POISearchRequestData
