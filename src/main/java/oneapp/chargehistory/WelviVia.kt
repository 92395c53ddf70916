package oneapp.chargehistory

import oneapp.domain.dto.welvivia.ChargingSession
import pagination.PaginationMetadata

/**
 * Pagination is nullable, so callers must handle a history without paging metadata.
 */
data class WelviVia(
    val totalConsumption: TotalConsumption,
    val sessions: List<ChargingSession>,
    val pagination: PaginationMetadata?,
)
