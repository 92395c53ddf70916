/*
 * Turns one trip into the row list for a hybrid-vehicle trip overview. build runs populate inside
 * an OverviewBuilder block and returns its items. populate adds the route, the performance section
 * with coaching focus, the trip summary and a fuel row, then an EV summary section, the optional
 * category and the disclaimer. statistics feeds distance, time, speed and fuel. hybridStatistics
 * feeds the scores, coaching, EV time and EV distance, while the EV share is read from tripItem
 * itself.
 */
package app.quaradex

import app.tallevik.TalleVikProvider
import app.res.DrawableIds
import app.resources2.DimenResources
import app.resources3.StringResourceIds
import app.units.UnitFormatter
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.CommonItemWrapper
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.OverviewBuilder
import geocoder.GeocoderResult
import oneapp.domain.dto.tallatra.TripItem
import oneapp.domain.dto.units.ConsumptionUnit
import oneapp.domain.dto.units.DistanceUnit
import oneapp.domain.dto.units.SpeedUnit
import oneapp.domain.dto.units.UnitType
import oneapp.domain.internal.countryspecific.TimeFormatter
import oneapp.utils.extensions.hasValue

class HybridOverviewBuilder(
    private val valuesBasedOnUnitTypeManager: UnitFormatter,
    private val talleVikProvider: TalleVikProvider,
    private val timeFormatter: TimeFormatter,
) {

    /**
     * Each call creates its own OverviewBuilder and hands back what populate added to it.
     */
    fun build(
        tripItem: TripItem,
        startAddress: GeocoderResult?,
        endAddress: GeocoderResult?,
        constantSpeedScoreEnabled: Boolean,
        tripCategoryEnabled: Boolean,
    ): List<CommonItemWrapper> =
        OverviewBuilder {
            populate(
                tripItem, startAddress, endAddress, constantSpeedScoreEnabled,
                tripCategoryEnabled = tripCategoryEnabled,
            )
        }.getItems()

    private fun OverviewBuilder.populate(
        tripItem: TripItem,
        startAddress: GeocoderResult?,
        endAddress: GeocoderResult?,
        constantSpeedScoreEnabled: Boolean,
        tripCategoryEnabled: Boolean,
    ) {
        addMargin(DimenResources.oa_margin)
        addTripRoute(tripItem, startAddress, endAddress)

        // Only this check on the overall score decides whether the title, score, coaching and
        // progress rows are added.
        if (tripItem.hybridStatistics?.overallDriverScore.hasValue()) {
            addTitleSection(StringResourceIds.drivepulse_performance_title)

            addScoreRow(
                score = tripItem.hybridStatistics?.overallDriverScore,
                showInfoIcon = false,
            )

            addMargin(DimenResources.oa_margin)

            // The coaching row sits between the score and the progress rows, after a full margin
            // rather than the medium one used in the conventional layout.
            addCoachingFocus(tripItem.hybridStatistics?.coachingAdviceMessage)

            addProgressRow(
                progress = tripItem.hybridStatistics?.accelerationScore,
                titleResId = StringResourceIds.drivepulse_acceleration_label,
            )
            addProgressRow(
                progress = tripItem.hybridStatistics?.brakingScore,
                titleResId = StringResourceIds.drivepulse_braking_label,
            )

            // A false flag from the caller drops the constant-speed row and leaves acceleration
            // and braking.
            if (constantSpeedScoreEnabled) {
                addProgressRow(
                    progress = tripItem.hybridStatistics?.constantSpeedScore,
                    titleResId = StringResourceIds.drivepulse_constant_speed_label,
                )
            }
        }

        // Null statistics skip this title and its three rows, but the fuel row below is still
        // added with 0.0.
        tripItem.statistics?.let {
            addTitleSection(StringResourceIds.drivepulse_trip_summary_title)
            addLabelRow(
                value = timeFormatter.formatDouble(
                    time = it.totalDuration.value,
                    format = TimeFormatter.TimeFormat.SECONDS,
                    outputMaxRoundedTo = TimeFormatter.TimeRoundFormat.HOURS,
                ),
                titleResId = StringResourceIds.drivepulse_time_driven_label,
                iconResId = DrawableIds.oa_ic_clock,
            )
            addLabelRow(
                value = valuesBasedOnUnitTypeManager.getDistance(
                    distance = it.totalDistance.value,
                    sourceUnit = DistanceUnit.KM,
                ),
                titleResId = StringResourceIds.drivepulse_distance_driven_label,
                iconResId = DrawableIds.oa_ic_ev_navigate,
            )
            addLabelRow(
                value = valuesBasedOnUnitTypeManager.getSpeed(it.averageSpeed.value, SpeedUnit.KMH),
                titleResId = StringResourceIds.drivepulse_average_speed_label,
                iconResId = DrawableIds.oa_ic_da_avg_speed,
            )
        }

        // The unit type is read from the provider on each build. IMPERIAL gets the economy label
        // and any other type gets the consumption label, while the value itself is always passed
        // in L/100km.
        val fuelEconomyLabelRes = if (talleVikProvider.current.unitType == UnitType.IMPERIAL) {
            StringResourceIds.drivepulse_fuel_economy_label
        } else {
            StringResourceIds.drivepulse_fuel_consumption_label
        }
        // The arguments here are positional: the consumption value comes first, then its source
        // unit.
        addLabelRow(
            value = valuesBasedOnUnitTypeManager.getConsumption(
                tripItem.statistics?.fuelPer100Km ?: 0.0, ConsumptionUnit.L_PER_100KM,
            ),
            titleResId = fuelEconomyLabelRes,
            iconResId = DrawableIds.oa_ic_ev_fuel,
        )

        // The EV summary title and usage row are added for every hybrid trip, even when
        // hybridStatistics is null. evPercentage is read straight from tripItem and passed through
        // formatDefault rather than one of the unit-specific getters.
        addTitleSection(StringResourceIds.drivepulse_ev_summary_title)
        addLabelRow(
            value = valuesBasedOnUnitTypeManager.formatDefault(tripItem.evPercentage.value),
            titleResId = StringResourceIds.drivepulse_ev_usage_label,
            iconResId = DrawableIds.oa_ic_electric,
        )

        // EV time and distance need hybridStatistics; when it is null, the EV section holds only
        // the usage row. Time goes in as seconds and distance as KM, as in the trip summary.
        tripItem.hybridStatistics?.let {
            addLabelRow(
                value = timeFormatter.formatDouble(
                    time = it.evDuration.value,
                    format = TimeFormatter.TimeFormat.SECONDS,
                    outputMaxRoundedTo = TimeFormatter.TimeRoundFormat.HOURS,
                ),
                titleResId = StringResourceIds.drivepulse_ev_time_driven_label,
                iconResId = DrawableIds.oa_ic_clock,
            )
            addLabelRow(
                value = valuesBasedOnUnitTypeManager.getDistance(
                    distance = it.evDistance.value,
                    sourceUnit = DistanceUnit.KM,
                ),
                titleResId = StringResourceIds.drivepulse_ev_distance_driven_label,
                iconResId = DrawableIds.oa_ic_ev_navigate,
            )
        }

        // The category follows the EV section, so it comes last before the disclaimer.
        if (tripCategoryEnabled) {
            addTripCategory(tripItem)
        }

        // The closing margin, disclaimer and margin are added on every path, whatever data the
        // trip has.
        addMargin(DimenResources.oa_margin)
        addDisclaimer(StringResourceIds.drivepulse_data_disclaimer_1)
        addMargin(DimenResources.oa_margin)
    }
}
