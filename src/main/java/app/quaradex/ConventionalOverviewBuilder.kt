/*
 * Turns one trip into the row list for a conventional-vehicle trip overview. build opens an
 * OverviewBuilder block and runs populate as an extension on it, so every add call lands in that
 * builder. populate adds rows in call order: a route header, an optional driver-performance
 * section, a trip summary when statistics exist, a fuel row that is always added, an optional trip
 * category, and a closing disclaimer between margins. Units come from the injected formatters and
 * from the provider's current unit type, which is read on each build.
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

/**
 * Has no per-trip fields, so one instance can serve repeated build calls.
 */
class ConventionalOverviewBuilder(
    private val valuesBasedOnUnitTypeManager: UnitFormatter,
    private val talleVikProvider: TalleVikProvider,
    private val timeFormatter: TimeFormatter,
) {

    /**
     * Rows are added inside the OverviewBuilder block, and its items are returned once populate
     * finishes.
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

    /**
     * Being an extension on OverviewBuilder lets the add calls below run without a receiver; it
     * returns nothing and works only by adding rows to the builder it is called on.
     */
    private fun OverviewBuilder.populate(
        tripItem: TripItem,
        startAddress: GeocoderResult?,
        endAddress: GeocoderResult?,
        constantSpeedScoreEnabled: Boolean,
        tripCategoryEnabled: Boolean,
    ) {
        addMargin(DimenResources.oa_margin)
        addTripRoute(tripItem, startAddress, endAddress)

        // The whole performance section hangs on this one check of the overall score. The
        // acceleration, braking and constant-speed values below are read again through
        // hybridStatistics?. and may still be null when passed on.
        if (tripItem.hybridStatistics?.overallDriverScore.hasValue()) {
            addTitleSection(StringResourceIds.drivepulse_performance_title)
            addScoreRow(
                score = tripItem.hybridStatistics?.overallDriverScore,
                showInfoIcon = false,
            )
            // Uses the medium margin here, where the EV and hybrid layouts use the full margin
            // followed by a coaching row.
            addMargin(DimenResources.oa_medium_margin)
            addProgressRow(
                progress = tripItem.hybridStatistics?.accelerationScore,
                titleResId = StringResourceIds.drivepulse_acceleration_label,
            )
            addProgressRow(
                progress = tripItem.hybridStatistics?.brakingScore,
                titleResId = StringResourceIds.drivepulse_braking_label,
            )

            // The caller's flag decides whether the third score row appears; with false, the
            // section ends after braking.
            if (constantSpeedScoreEnabled) {
                addProgressRow(
                    progress = tripItem.hybridStatistics?.constantSpeedScore,
                    titleResId = StringResourceIds.drivepulse_constant_speed_label,
                )
            }
        }

        // With statistics null, the summary title and its three rows are skipped together.
        // Duration is passed as seconds, distance as KM and speed as KMH.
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

        // Read at build time: IMPERIAL picks the economy label, and every other unit type, metric
        // included, falls to the consumption label.
        val fuelEconomyLabelRes = if (talleVikProvider.current.unitType == UnitType.IMPERIAL) {
            StringResourceIds.drivepulse_fuel_economy_label
        } else {
            StringResourceIds.drivepulse_fuel_consumption_label
        }
        // This row is added even without statistics, and then 0.0 is formatted. The value is given
        // in L/100km, and sourceUnit tells the formatter so.
        addLabelRow(
            value = valuesBasedOnUnitTypeManager.getConsumption(
                consumption = tripItem.statistics?.fuelPer100Km ?: 0.0,
                sourceUnit = ConsumptionUnit.L_PER_100KM,
            ),
            titleResId = fuelEconomyLabelRes,
            iconResId = DrawableIds.oa_ic_ev_fuel,
        )

        // The category row goes after the fuel row and before the closing disclaimer block.
        if (tripCategoryEnabled) {
            addTripCategory(tripItem)
        }
        addMargin(DimenResources.oa_margin)
        addDisclaimer(StringResourceIds.drivepulse_data_disclaimer_1)
        addMargin(DimenResources.oa_margin)
    }
}
