package oneapp.domain.dto.unifiedmap.poi

import oneapp.domain.dto.unifiedmap.poi.POIBase.Status

/**
 * A data DTO for a request for fuel station POIs.
 */
data class HrFuelStationRequestData(
    val status: List<Status>
) : POISearchRequestData.StationData {
    companion object {
        /**
         * PLANNED is left out of the default statuses.
         */
        val defaultStatuses: List<Status> = listOf(Status.OPEN, Status.CLOSED, Status.EXCEPTION)
    }
}
