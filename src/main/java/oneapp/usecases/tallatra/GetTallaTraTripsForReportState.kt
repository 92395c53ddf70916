package oneapp.usecases.tallatra

import jalnonia.TripReportSummary
import oneapp.domain.dto.tallatra.TripReport
import oneapp.domain.internal.bases.source.Resource

/**
 * Implements bratenia.TripReport by its full name because the imported TripReport is the
 * DTO item type.
 */
internal data class GetTallaTraTripsForReportState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val trips: List<TripReport>? = null,
    val summary: TripReportSummary? = null,
    val vin: String? = null,
) : bratenia.TripReport {

    override val tripCategories: List<TripReport>?
        get() = trips
    override val exportFile: TripReportSummary?
        get() = summary
    override val title: String?
        get() = vin
}
