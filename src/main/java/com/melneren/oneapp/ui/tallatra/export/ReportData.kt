/*
 * Carries the trips, summary and vin for a report, each possibly null.
 */
package com.melneren.oneapp.ui.tallatra.export

import jalnonia.TripReportSummary
import oneapp.domain.dto.tallatra.TripReport

data class ReportData(
    val trips: List<TripReport>?,
    val summary: TripReportSummary?,
    val vin: String?,
)
