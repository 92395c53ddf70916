/*
 * Builds the ordered overview items for a hybrid vehicle's trip summary. It follows the same
 * sequence as the H2 variant with three additions: a coaching focus after the overall score, a
 * fuel consumption row in the totals, and a separate EV section with EV share, time and distance.
 * createItems gives a new OverviewBuilder to populateItems, which appends everything in place. The
 * unit and time formatters turn stored metric values into display text. talleVikProvider is read
 * only to choose the consumption label from the current unit type.
 */
package app.trip

import app.tallevik.TalleVikProvider
import app.res.DrawableIds
import app.resources2.DimenResources
import app.resources3.StringResourceIds
import app.units.UnitFormatter
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.CommonItemWrapper
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.OverviewBuilder
import jalnonia.TripsSummary
import oneapp.domain.dto.units.ConsumptionUnit
import oneapp.domain.dto.units.DistanceUnit
import oneapp.domain.dto.units.SpeedUnit
import oneapp.domain.dto.units.UnitType
import oneapp.domain.internal.countryspecific.TimeFormatter
import oneapp.domain.internal.countryspecific.TimeFormatter.TimeFormat
import oneapp.domain.internal.countryspecific.TimeFormatter.TimeRoundFormat
import oneapp.domain.internal.vehicle.DAType

class HybridTripSummaryItems(
    private val valuesBasedOnUnitTypeManager: UnitFormatter,
    private val talleVikProvider: TalleVikProvider,
    private val timeFormatter: TimeFormatter) : TripSummaryItemsSource {

    /**
     * Inside the lambda, this is the OverviewBuilder being built. Its items are read only after
     * populateItems has filled it.
     */
    override fun createItems(
        tripSummary: TripsSummary,
        displayLearnMore: Boolean,
        constantSpeedScoreEnabled: Boolean
    ): List<CommonItemWrapper> =
        OverviewBuilder {
            populateItems(tripSummary, displayLearnMore, constantSpeedScoreEnabled, this)
        }.getItems()


    /**
     * The call order is the display order. For example, a summary whose averageDriverScore is null
     * gives date, totals title, time, distance, speed, consumption, EV title, EV share, EV time,
     * EV distance, TallaTra, disclaimer and margin.
     */
    private fun populateItems(
        tripSummary: TripsSummary,
        displayLearnMore: Boolean,
        constantSpeedScoreEnabled: Boolean,
        overviewBuilder: OverviewBuilder
    ) {
        overviewBuilder.addDate(tripSummary.date)

        // Everything in this block, including the coaching focus and the learn more row, is added
        // only when the summary and its averageDriverScore are both non-null.
        tripSummary.tripSummary?.averageDriverScore?.let {
            overviewBuilder.addTitleSection(StringResourceIds.drivepulse_performance_title, DimenResources.oa_margin)
            overviewBuilder.addScoreRow(tripSummary.tripSummary?.averageDriverScore, true)
            overviewBuilder.addMargin(DimenResources.oa_xlarge_margin)
            // coachingAdviceMostOccurrence is passed as read, possibly null, and sits between the
            // score and the learn more row.
            overviewBuilder.addCoachingFocus(tripSummary.tripSummary?.coachingAdviceMostOccurrence)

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

            // Only the constant speed bar depends on a flag, while acceleration and braking always
            // appear in this section.
            if (constantSpeedScoreEnabled) {
                overviewBuilder.addProgressRow(
                    tripSummary.tripSummary?.averageConstantSpeedDriverScore,
                    StringResourceIds.drivepulse_constant_speed_label
                )
            }
        }


        // The EV rows are nested in this block, so a null summary drops both the trip totals and
        // the whole EV section.
        tripSummary.tripSummary?.let {
            overviewBuilder.addTitleSection(StringResourceIds.drivepulse_trip_summary_title)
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

            // This only affects the label: IMPERIAL titles the row fuel economy and any other unit
            // type titles it fuel consumption. The value passed below is the same L/100 km figure
            // either way, and its unit is given to getConsumption.
            val consumptionLabel = if (talleVikProvider.current.unitType == UnitType.IMPERIAL) {
                StringResourceIds.drivepulse_fuel_economy_label
            } else {
                StringResourceIds.drivepulse_fuel_consumption_label
            }
            // A missing averageFuelConsumption is shown as 0.0 rather than dropping the row, so
            // this row is present whenever the summary is.
            overviewBuilder.addLabelRow(
                valuesBasedOnUnitTypeManager.getConsumption(
                    it.averageFuelConsumption ?: 0.0,
                    ConsumptionUnit.L_PER_100KM
                ),
                consumptionLabel,
                DrawableIds.oa_ic_ev_fuel
            )
            // The EV section opens with its own title inside the same block, directly after the
            // fuel row.
            overviewBuilder.addTitleSection(StringResourceIds.drivepulse_ev_summary_title)
            // The EV share comes from getEvPercentage and goes through formatDefault, with no unit
            // argument, unlike the distance and speed rows.
            overviewBuilder.addLabelRow(
                valuesBasedOnUnitTypeManager.formatDefault(it.getEvPercentage().value),
                StringResourceIds.drivepulse_ev_usage_label,
                DrawableIds.oa_ic_electric
            )
            // evDuration is in seconds with hour rounding, like totalDuration, and evDistance
            // below is in km.
            overviewBuilder.addLabelRow(
                timeFormatter.formatDouble(
                    it.evDuration.value,
                    TimeFormat.SECONDS,
                    TimeRoundFormat.HOURS
                ),
                StringResourceIds.drivepulse_ev_time_driven_label,
                DrawableIds.oa_ic_clock
            )
            overviewBuilder.addLabelRow(
                valuesBasedOnUnitTypeManager.getDistance(it.evDistance.value, DistanceUnit.KM),
                StringResourceIds.drivepulse_ev_distance_driven_label,
                DrawableIds.oa_ic_ev_navigate
            )
        }
        // These three items are appended whatever the summary holds, and DAType.HYBRID is the only
        // difference from the H2 tail.
        overviewBuilder.addTallaTra(tripSummary, DAType.HYBRID)
        overviewBuilder.addDisclaimer(StringResourceIds.drivepulse_data_disclaimer_1)
        overviewBuilder.addMargin(DimenResources.oa_margin)
    }
}
