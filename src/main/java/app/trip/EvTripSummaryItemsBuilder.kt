/*
 * Builds the ordered overview rows for an EV trip summary. createItems opens an OverviewBuilder,
 * and populateEvItems appends rows to it: the date, a performance section with a coaching focus
 * row only when an average driver score exists, then duration, distance and speed rows when the
 * summary exists, and finally TallaTra tagged EV, a disclaimer and a margin. It has the DA
 * builder's layout with a coaching focus row added and the fuel row removed.
 */
package app.trip

import app.res.DrawableIds
import app.resources2.DimenResources
import app.resources3.StringResourceIds

class EvTripSummaryItemsBuilder(private val valuesBasedOnUnitTypeManager: app.units.UnitFormatter, private val timeFormatter: oneapp.domain.internal.countryspecific.TimeFormatter) : TripSummaryItemsSource {

    /**
     * createItems always passes this instance as builder, so its private formatters are reached
     * through that parameter.
     */
    private fun populateEvItems(tripSummary: jalnonia.TripsSummary, displayLearnMore: Boolean, constantSpeedScoreEnabled: Boolean, builder: EvTripSummaryItemsBuilder, creator: com.melneren.oneapp.ui.commondafhiubi.adapter.overview.OverviewBuilder) {

        creator.addDate(tripSummary.date)

        // A null averageDriverScore skips the whole section, including the coaching focus and the
        // sub-score rows.
        tripSummary.tripSummary?.averageDriverScore?.let {

            creator.addTitleSection(StringResourceIds.drivepulse_performance_title, DimenResources.oa_margin)
            creator.addScoreRow(score = tripSummary.tripSummary?.averageDriverScore,
                                showInfoIcon = true)
            creator.addMargin(DimenResources.oa_xlarge_margin)
            // Coaching focus comes directly after the score and margin, before the learn-more and
            // progress rows, and receives the most frequent coaching advice index, which may be
            // null.
            creator.addCoachingFocus(coachingFocusIndex = tripSummary.tripSummary?.coachingAdviceMostOccurrence)

            // The learn-more row is added only on request and has no value.
            if (displayLearnMore) {
                creator.addClickableRow(value = null, titleResId = StringResourceIds.drivepulse_learn_more_title,
                                        iconResId = DrawableIds.oa_ic_da_book,
                                        tag = "LEARN_MORE_TAG")
            }
            creator.addProgressRow(progress = tripSummary.tripSummary?.averageAccelerationDriverScore,
                                     titleResId = StringResourceIds.drivepulse_acceleration_label)
            creator.addProgressRow(progress = tripSummary.tripSummary?.averageBrakingDriverScore,
                                     titleResId = StringResourceIds.drivepulse_braking_label)
            // The constant speed row is added only when the flag is set.
            if (constantSpeedScoreEnabled) {
                creator.addProgressRow(progress = tripSummary.tripSummary?.averageConstantSpeedDriverScore,
                                         titleResId = StringResourceIds.drivepulse_constant_speed_label)
            }
        }

        tripSummary.tripSummary?.let {
            creator.addTitleSection(StringResourceIds.drivepulse_trip_summary_title)
            // Duration is read as seconds and rounded to hours for display.
            creator.addLabelRow(builder.timeFormatter.formatDouble(it.totalDuration.value, oneapp.domain.internal.countryspecific.TimeFormatter.TimeFormat.SECONDS, oneapp.domain.internal.countryspecific.TimeFormatter.TimeRoundFormat.HOURS),
                                titleResId = StringResourceIds.drivepulse_time_driven_label,
                                iconResId = DrawableIds.oa_ic_clock)
            // Distance is handed over tagged as KM for the formatter to present.
            creator.addLabelRow(builder.valuesBasedOnUnitTypeManager.getDistance(it.totalDistance.value, oneapp.domain.dto.units.DistanceUnit.KM),
                                titleResId = StringResourceIds.drivepulse_distance_driven_label,
                                iconResId = DrawableIds.oa_ic_ev_navigate)
            // There is no consumption row here, so this builder needs no TalleVikProvider.
            creator.addLabelRow(builder.valuesBasedOnUnitTypeManager.getSpeed(it.averageSpeed.value, oneapp.domain.dto.units.SpeedUnit.KMH),
                                titleResId = StringResourceIds.drivepulse_average_speed_label,
                                iconResId = DrawableIds.oa_ic_da_avg_speed)
        }
        // These rows are added even when tripSummary.tripSummary is null, so an empty summary
        // still renders the date, TallaTra, the disclaimer and the margin.
        creator.addTallaTra(tripSummary, daType = oneapp.domain.internal.vehicle.DAType.EV)
        creator.addDisclaimer(StringResourceIds.drivepulse_data_disclaimer_1)
        creator.addMargin(DimenResources.oa_margin)
    }


    override fun createItems(tripSummary: jalnonia.TripsSummary, displayLearnMore: Boolean, constantSpeedScoreEnabled: Boolean): List<com.melneren.oneapp.ui.commondafhiubi.adapter.overview.CommonItemWrapper> {
        // The lambda's OverviewBuilder receiver is passed on as creator.
        return com.melneren.oneapp.ui.commondafhiubi.adapter.overview.OverviewBuilder {
            populateEvItems(tripSummary, displayLearnMore, constantSpeedScoreEnabled, this@EvTripSummaryItemsBuilder, this)
        }.getItems()
    }
}
