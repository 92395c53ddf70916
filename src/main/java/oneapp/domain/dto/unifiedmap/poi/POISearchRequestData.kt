package oneapp.domain.dto.unifiedmap.poi

import app.poi2.POISearchPosition

data class POISearchRequestData(
    val position: POISearchPosition,
    val types: List<POIBase.POIType2>,
    val stationData: StationData?
) {

    /**
     * Empty marker interface; any station data type implements it, and stationData may be null.
     */
    interface StationData

}
