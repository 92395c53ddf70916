/*
 * Builds the ordered overview rows for a DA trip summary. createItems opens an OverviewBuilder,
 * and populateDaItems appends rows to it in display order: the date, a performance section only
 * when an average driver score exists, a trip summary section only when the summary exists, then
 * TallaTra, a disclaimer and a margin. Durations, distances, speeds and consumption are formatted
 * by the injected formatters. The TalleVikProvider unit type picks the consumption label.
 */
package app.trip

import app.res.DrawableIds
import app.resources2.DimenResources
import app.resources3.StringResourceIds

class DaTripSummaryItemsBuilder(private val valuesBasedOnUnitTypeManager: app.units.UnitFormatter, private val talleVikProvider: app.tallevik.TalleVikProvider, private val timeFormatter: oneapp.domain.internal.countryspecific.TimeFormatter) : TripSummaryItemsSource {

    /**
     * createItems always passes this instance as builder, so the private formatters are read
     * through it.
     */
    private fun populateDaItems(tripSummary: jalnonia.TripsSummary, displayLearnMore: Boolean, constantSpeedScoreEnabled: Boolean, builder: DaTripSummaryItemsBuilder, creator: com.melneren.oneapp.ui.commondafhiubi.adapter.overview.OverviewBuilder) {
        creator.addDate(tripSummary.date)

        // The whole performance section is skipped when averageDriverScore is null, even if the
        // acceleration or braking scores are present.
        tripSummary.tripSummary?.averageDriverScore?.let {
            creator.addTitleSection(StringResourceIds.drivepulse_performance_title, DimenResources.oa_margin)
            creator.addScoreRow(score = tripSummary.tripSummary?.averageDriverScore, showInfoIcon = true)
            creator.addMargin(DimenResources.oa_xlarge_margin)

            // The learn-more row has no value, only a title, an icon and a fixed tag.
            if (displayLearnMore) {
                creator.addClickableRow(value = null, titleResId = StringResourceIds.drivepulse_learn_more_title, iconResId = DrawableIds.oa_ic_da_book, tag = "LEARN_MORE_TAG")
            }
            creator.addProgressRow(progress = tripSummary.tripSummary?.averageAccelerationDriverScore, titleResId = StringResourceIds.drivepulse_acceleration_label)
            creator.addProgressRow(progress = tripSummary.tripSummary?.averageBrakingDriverScore, titleResId = StringResourceIds.drivepulse_braking_label)
            // The constant speed row is added only when the flag is set, and comes after the
            // acceleration and braking rows.
            if (constantSpeedScoreEnabled) {
                creator.addProgressRow(progress = tripSummary.tripSummary?.averageConstantSpeedDriverScore, titleResId = StringResourceIds.drivepulse_constant_speed_label)
            }
        }

        tripSummary.tripSummary?.let {
            creator.addTitleSection(StringResourceIds.drivepulse_trip_summary_title)
            // Duration is read as seconds and formatted with hour rounding.
            creator.addLabelRow(builder.timeFormatter.formatDouble(it.totalDuration.value, oneapp.domain.internal.countryspecific.TimeFormatter.TimeFormat.SECONDS, oneapp.domain.internal.countryspecific.TimeFormatter.TimeRoundFormat.HOURS), titleResId = StringResourceIds.drivepulse_time_driven_label, iconResId = DrawableIds.oa_ic_clock)
            // Distance and speed are handed to the formatter tagged as KM and KMH.
            creator.addLabelRow(builder.valuesBasedOnUnitTypeManager.getDistance(it.totalDistance.value, oneapp.domain.dto.units.DistanceUnit.KM), titleResId = StringResourceIds.drivepulse_distance_driven_label, iconResId = DrawableIds.oa_ic_ev_navigate)
            creator.addLabelRow(builder.valuesBasedOnUnitTypeManager.getSpeed(it.averageSpeed.value, oneapp.domain.dto.units.SpeedUnit.KMH), titleResId = StringResourceIds.drivepulse_average_speed_label, iconResId = DrawableIds.oa_ic_da_avg_speed)

            // IMPERIAL shows a fuel economy label, and every other unit type shows fuel
            // consumption.
            val labelId = if (builder.talleVikProvider.current.unitType == oneapp.domain.dto.units.UnitType.IMPERIAL) StringResourceIds.drivepulse_fuel_economy_label else StringResourceIds.drivepulse_fuel_consumption_label

            // A null averageFuelConsumption is shown as 0.0 L/100km rather than dropping the row.
            creator.addLabelRow(builder.valuesBasedOnUnitTypeManager.getConsumption(it.averageFuelConsumption ?: 0.0, oneapp.domain.dto.units.ConsumptionUnit.L_PER_100KM), titleResId = labelId, iconResId = DrawableIds.oa_ic_ev_fuel)

        }
        // These rows are added even when tripSummary.tripSummary is null, so an empty summary
        // still yields the date, TallaTra, the disclaimer and the margin.
        creator.addTallaTra(tripSummary, daType = oneapp.domain.internal.vehicle.DAType.DA)
        creator.addDisclaimer(StringResourceIds.drivepulse_data_disclaimer_1)
        creator.addMargin(DimenResources.oa_margin)
    }

    override fun createItems(tripSummary: jalnonia.TripsSummary, displayLearnMore: Boolean, constantSpeedScoreEnabled: Boolean): List<com.melneren.oneapp.ui.commondafhiubi.adapter.overview.CommonItemWrapper> {
        // The lambda receives the OverviewBuilder as this, which becomes creator in
        // populateDaItems.
        return com.melneren.oneapp.ui.commondafhiubi.adapter.overview.OverviewBuilder {
            populateDaItems(tripSummary, displayLearnMore, constantSpeedScoreEnabled, this@DaTripSummaryItemsBuilder, this)
        }.getItems()
    }
}
