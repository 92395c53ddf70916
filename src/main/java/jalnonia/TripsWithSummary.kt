/*
 * Bundles a list of trip reports with their optional combined summary.
 */
package jalnonia

import oneapp.domain.dto.tallatra.TripReport

data class TripsWithSummary(
    val trips: List<TripReport>,
    val summary: TripReportSummary?
)
