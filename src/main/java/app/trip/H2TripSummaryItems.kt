/*
 * Builds the ordered list of overview items for an H2 vehicle's trip summary. createItems hands a
 * new OverviewBuilder to populateItems, which appends items in a fixed order: the date, a
 * performance section when a driver score exists, a trip totals section when summary data exists,
 * and finally the TallaTra block, a disclaimer and a margin. The two flags each add or drop one
 * row, and the formatters turn raw seconds, kilometres and km/h into display text.
 */
package app.trip

import app.res.DrawableIds
import app.resources2.DimenResources
import app.resources3.StringResourceIds
import app.units.UnitFormatter
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.CommonItemWrapper
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.OverviewBuilder
import jalnonia.TripsSummary
import oneapp.domain.dto.units.DistanceUnit
import oneapp.domain.dto.units.SpeedUnit
import oneapp.domain.internal.countryspecific.TimeFormatter
import oneapp.domain.internal.countryspecific.TimeFormatter.TimeFormat
import oneapp.domain.internal.countryspecific.TimeFormatter.TimeRoundFormat
import oneapp.domain.internal.vehicle.DAType

class H2TripSummaryItems(
    private val valuesBasedOnUnitTypeManager: UnitFormatter,
    private val timeFormatter: TimeFormatter) : TripSummaryItemsSource {

    override fun createItems(
        tripSummary: TripsSummary,
        displayLearnMore: Boolean,
        constantSpeedScoreEnabled: Boolean
    ): List<CommonItemWrapper> =
        OverviewBuilder {
            // Inside the lambda, this is the builder, so populateItems appends straight into the
            // object whose items are then returned.
            populateItems(tripSummary, displayLearnMore, constantSpeedScoreEnabled, this)
        }.getItems()

    /**
     * The call order below is the display order. For example, with a summary present but
     * averageDriverScore null you get date, totals title, time, distance, speed, TallaTra,
     * disclaimer and margin. With tripSummary null you get only date, TallaTra, disclaimer and
     * margin.
     */
    private fun populateItems(
        tripSummary: TripsSummary,
        displayLearnMore: Boolean,
        constantSpeedScoreEnabled: Boolean,
        overviewBuilder: OverviewBuilder
    ) {
        overviewBuilder
            .addDate(tripSummary.date)

        // The whole performance section is skipped when the summary or its averageDriverScore is
        // null. The sub-scores are not checked and are passed on even when null.
        tripSummary.tripSummary?.averageDriverScore?.let {
            overviewBuilder.addTitleSection(StringResourceIds.drivepulse_performance_title, DimenResources.oa_margin)
            overviewBuilder.addScoreRow(tripSummary.tripSummary?.averageDriverScore, true)
            overviewBuilder.addMargin(DimenResources.oa_xlarge_margin)

            if (displayLearnMore) {
                overviewBuilder.addClickableRow(
                    value = null,
                    titleResId = StringResourceIds.drivepulse_learn_more_title,
                    iconResId = DrawableIds.oa_ic_da_book,
                    tag = "LEARN_MORE_TAG"
                )
            }

            overviewBuilder.addProgressRow(
                tripSummary.tripSummary?.averageAccelerationDriverScore,
                StringResourceIds.drivepulse_acceleration_label
            )
            overviewBuilder.addProgressRow(
                tripSummary.tripSummary?.averageBrakingDriverScore,
                StringResourceIds.drivepulse_braking_label
            )

            // Acceleration and braking are always shown in this section, and only constant speed
            // depends on a flag.
            if (constantSpeedScoreEnabled) {
                overviewBuilder.addProgressRow(
                    tripSummary.tripSummary?.averageConstantSpeedDriverScore,
                    StringResourceIds.drivepulse_constant_speed_label
                )
            }
        }


        // This check is independent of the score check above, so the totals can appear without a
        // performance section.
        tripSummary.tripSummary?.let {
            overviewBuilder.addTitleSection(StringResourceIds.drivepulse_trip_summary_title)
            // totalDuration is in seconds and formatted with hour rounding, while distance and
            // speed are passed in km and km/h for the unit formatter to convert.
            overviewBuilder.addLabelRow(
                timeFormatter.formatDouble(
                    it.totalDuration.value,
                    TimeFormat.SECONDS,
                    TimeRoundFormat.HOURS
                ),
                StringResourceIds.drivepulse_time_driven_label,
                DrawableIds.oa_ic_clock
            )
            overviewBuilder.addLabelRow(
                valuesBasedOnUnitTypeManager.getDistance(it.totalDistance.value, DistanceUnit.KM),
                StringResourceIds.drivepulse_distance_driven_label,
                DrawableIds.oa_ic_ev_navigate
            )
            overviewBuilder.addLabelRow(
                valuesBasedOnUnitTypeManager.getSpeed(it.averageSpeed.value, SpeedUnit.KMH),
                StringResourceIds.drivepulse_average_speed_label,
                DrawableIds.oa_ic_da_avg_speed
            )
        }
        // These three items are appended even when tripSummary is null, and DAType.H2 is their
        // only vehicle-specific argument.
        overviewBuilder.addTallaTra(tripSummary, DAType.H2)
        overviewBuilder.addDisclaimer(StringResourceIds.drivepulse_data_disclaimer_1)
        overviewBuilder.addMargin(DimenResources.oa_margin)
    }

}
