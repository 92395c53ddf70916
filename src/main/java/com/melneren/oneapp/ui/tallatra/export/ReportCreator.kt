/*
 * Sets the contract for building and sharing a trip report from a summary, trip list and vin.
 * Outcomes are reported through an optional ReportListener.
 */
package com.melneren.oneapp.ui.tallatra.export

import androidx.activity.ComponentActivity
import jalnonia.TripReportSummary
import oneapp.domain.dto.tallatra.TripReport
import oneapp.utilsnative.extensions.formatInDefaultZone
import oneapp.utilsnative.extensions.underscore
import org.joda.time.DateTime

interface ReportCreator {

    fun generateReport(
        tripReportSummary: TripReportSummary?,
        trips: List<TripReport>,
        vin: String,
        context: ComponentActivity,
        reportListener: ReportListener?,
    )

    fun shareReport(
        context: ComponentActivity,
    )

    /**
     * Joins the vin and both range dates, formatted as yyyy-MM-dd in the default zone, with
     * underscores between them.
     */
    fun buildFileName(vin: String, from: DateTime?, to: DateTime?): String =
        buildString {
            append(vin)
            append(String.underscore)
            append(from?.formatInDefaultZone("yyyy-MM-dd"))
            append(String.underscore)
            append(to?.formatInDefaultZone("yyyy-MM-dd"))
        }
}
