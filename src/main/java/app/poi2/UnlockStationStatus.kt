/*
 * Pairs a charging point's evseId with its request status; id stays private.
 */
package app.poi2

import oneapp.domain.dto.unifiedmap.poi.ChargingRequestStatus

data class UnlockStationStatus(
    private val id: String,
    val evseId: String,
    val status: ChargingRequestStatus
)
