/*
 * Bundles total consumption, the charging sessions, and pagination metadata, which may be null.
 */
package oneapp.chargehistory

import pagination.PaginationMetadata

data class WelviVia(
    val totalConsumption: TotalConsumption,
    val sessions: List<ChargingSession>,
    val pagination: PaginationMetadata?,
)
