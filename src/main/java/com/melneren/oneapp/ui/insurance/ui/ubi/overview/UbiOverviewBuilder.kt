/*
 * Turns a UBI contract's details into the ordered list of rows for the overview screen. The
 * OverviewBuilder lambda appends rows in call order, so the order of the add calls below is the
 * order on screen, and getItems returns the collected list. A period row always comes first. A
 * score block follows only when a driving style score exists. It holds a title, the overall score
 * and four progress rows for acceleration, braking, speeding and cornering. The score chart, a
 * disclaimer and spacing are added in every case.
 */
package com.melneren.oneapp.ui.insurance.ui.ubi.overview

import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.CommonItemWrapper
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.OverviewBuilder
import app.datetime.DateFormatter
import app.resources2.ColorResources
import app.resources2.DimenResources
import oneapp.utilsnative.extensions.letBoth
import oneapp.utilsnative.extensions.dash
import org.joda.time.LocalDate
import app.resources3.StringResourceIds
import app.ubi.trips.ContractDetails.UbiDetails

class UbiOverviewBuilder(
    private val dateTimeManager: DateFormatter,
) {

    fun buildItems(ubiDetails: UbiDetails): List<CommonItemWrapper> {
        return OverviewBuilder {
            with(ubiDetails) {
                // The dates are formatted first, so the period row shows a dash instead of a range
                // when a bound is missing.
                addPeriod(formatDateRange(from, to))
                // Only drivingStyleScore gates this block. The four sub-scores below may still be
                // null and are passed on unchanged.
                if (summary?.data?.drivingStyleScore != null) {
                    addTitleSection(
                        titleResId = StringResourceIds.insurance_ubi_usage_score_title,
                    )

                    addScoreRow(
                        score = summary?.data?.drivingStyleScore,
                        showInfoIcon = true,
                        finishedColor = ColorResources.OA_blackHigh,
                    )

                    addMargin(DimenResources.oa_xlarge_margin)

                    addProgressRow(
                        progress = summary?.data?.accelerationScore,
                        titleResId = StringResourceIds.insurance_ubi_acceleration_label,
                        finishedColor = ColorResources.OA_blackFull,
                    )

                    addProgressRow(
                        progress = summary?.data?.brakingScore,
                        titleResId = StringResourceIds.insurance_ubi_braking_label,
                        finishedColor = ColorResources.OA_blackFull,
                    )

                    addProgressRow(
                        progress = summary?.data?.speedingScore,
                        titleResId = StringResourceIds.insurance_ubi_speeding_label,
                        finishedColor = ColorResources.OA_blackFull,
                    )

                    addProgressRow(
                        progress = summary?.data?.corneringScore,
                        titleResId = StringResourceIds.insurance_ubi_cornering_label,
                        finishedColor = ColorResources.OA_blackFull,
                    )
                }

                // The chart gets the whole details object and is added whether or not the score
                // block above was.
                addScoreChart(this)

                addMargin(margin = DimenResources.oa_margin)

                addDisclaimer(disclaimerResId = StringResourceIds.insurance_data_disclaimer_1)

                addMargin(margin = DimenResources.oa_margin)
            }
        }.getItems()
    }

    private fun formatDateRange(fromDate: LocalDate?, toDate: LocalDate?): String {
        // The formatter receives only non-null dates. When letBoth yields null, the function falls
        // back to String.dash().
        return letBoth(fromDate, toDate) { fromDateSafe, toDateSafe ->
            dateTimeManager.formatDateRange(fromDateSafe, toDateSafe)
        } ?: String.dash()
    }
}
