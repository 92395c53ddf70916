/*
 * Bundles a vin, trips and summary with a report state; every field must be passed explicitly.
 */
package oneapp.usecases.tallatra

import jalnonia.TripReportSummary
import oneapp.domain.dto.tallatra.TripReport

internal data class GetTallaTraTripsForReportSubstate(
    val vin: String?,

    val reportState: GetTallaTraTripsForReportState,

    val trips: List<TripReport>?,

    val summary: TripReportSummary?,
)
