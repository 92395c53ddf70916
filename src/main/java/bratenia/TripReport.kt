/*
 * Export operation state: report entries per category, an optional title and an optional summary
 * of the exported file.
 */
package bratenia

import jalnonia.TripReportSummary
import oneapp.domain.dto.tallatra.TripReport as DomainTripReport
import oneapp.domain.internal.bases.usecase.UseCaseState

interface TripReport : UseCaseState {
    /**
     * The report entries
     */
    val tripCategories: List<DomainTripReport>?

    val title: String?

    val exportFile: TripReportSummary?
}
