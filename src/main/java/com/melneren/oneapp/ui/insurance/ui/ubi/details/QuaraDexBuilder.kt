/*
 * Turns one usage-based-insurance trip and its optional start and end addresses into a flat list
 * of overview rows. Rows are appended to an OverviewBuilder in call order, and getItems() returns
 * them, so reordering the calls reorders the screen. A margin and the route summary always come
 * first, and a margin, disclaimer and margin always come last. The score block in between appears
 * only when the trip has a driving-style score.
 */
package com.melneren.oneapp.ui.insurance.ui.ubi.details

import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.CommonItemWrapper
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.OverviewBuilder
import geocoder.GeocoderResult
import oneapp.design.widgets.extensions.accelerationMessage
import oneapp.design.widgets.extensions.brakingMessage
import oneapp.design.widgets.extensions.corneringMessage
import oneapp.design.widgets.extensions.speedingMessage
import oneapp.utils.extensions.hasValue
import app.resources2.ColorResources
import app.resources2.DimenResources
import app.resources3.StringResourceIds
import app.ubi.trips.UbiTrip

class QuaraDexBuilder {

    /**
     * A new OverviewBuilder is created on each call, so separate builds never share rows; null
     * addresses are passed straight to the route summary.
     */
    fun build(
        tripItem: UbiTrip,
        startAddress: GeocoderResult?,
        endAddress: GeocoderResult?,
    ): List<CommonItemWrapper> =
        OverviewBuilder {
            addMargin(DimenResources.oa_margin)
            addTripRouteSummary(tripItem, startAddress, endAddress)
            // When hasValue() fails for the driving-style score, the whole score block, including
            // the four category rows, is skipped even if some category scores exist.
            if (tripItem.scores?.drivingStyleScore.hasValue()) {
                addTitleSection(StringResourceIds.insurance_ubi_usage_score_title)
                // The same driving-style score feeds both this row and addScore below, with a
                // margin between them.
                addScoreRow(tripItem.scores?.drivingStyleScore, false, finishedColor = ColorResources.OA_blackHigh)
                addMargin(DimenResources.oa_margin)
                addScore(tripItem.scores?.drivingStyleScore)
                addMargin(DimenResources.oa_margin)
                // Each category row takes its description from the matching message extension,
                // called on a score that may be null. The four rows run in the order acceleration,
                // braking, speeding, cornering.
                addProgressRow(
                    tripItem.scores?.accelerationScore,
                    StringResourceIds.insurance_ubi_acceleration_label,
                    finishedColor = ColorResources.OA_blackFull,
                    descriptionResId = tripItem.scores?.accelerationScore.accelerationMessage()
                )
                addProgressRow(
                    tripItem.scores?.brakingScore,
                    StringResourceIds.insurance_ubi_braking_label,
                    finishedColor = ColorResources.OA_blackFull,
                    descriptionResId = tripItem.scores?.brakingScore.brakingMessage()
                )
                addProgressRow(
                    tripItem.scores?.speedingScore,
                    StringResourceIds.insurance_ubi_speeding_label,
                    finishedColor = ColorResources.OA_blackFull,
                    descriptionResId = tripItem.scores?.speedingScore.speedingMessage()
                )
                addProgressRow(
                    tripItem.scores?.corneringScore,
                    StringResourceIds.insurance_ubi_cornering_label,
                    finishedColor = ColorResources.OA_blackFull,
                    descriptionResId = tripItem.scores?.corneringScore.corneringMessage()
                )
            }
            // This margin is added in both branches, so the disclaimer is always separated from
            // the content above it.
            addMargin(DimenResources.oa_margin)
            addDisclaimer(StringResourceIds.insurance_data_disclaimer_1)
            addMargin(DimenResources.oa_margin)
        }.getItems()
}
