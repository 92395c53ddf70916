/*
 * Turns one trip into the row list for an electric-vehicle trip overview. build runs populate
 * inside an OverviewBuilder block and returns its items. The layout follows the conventional one
 * with two differences. A coaching-focus row sits between the overall score and the progress rows.
 * There is also no fuel row, so the trip summary leads straight to the optional category and the
 * disclaimer.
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
import oneapp.domain.dto.units.DistanceUnit
import oneapp.domain.dto.units.SpeedUnit
import oneapp.domain.internal.countryspecific.TimeFormatter
import oneapp.utils.extensions.hasValue

class EvOverviewBuilder(
    private val valuesBasedOnUnitTypeManager: UnitFormatter,
    private val talleVikProvider: TalleVikProvider,
    private val timeFormatter: TimeFormatter,
) {

    /**
     * Each call creates its own OverviewBuilder, and all rows for this trip are added to that
     * instance.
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

        // Only the overall score gates the performance block. The rows inside still read
        // hybridStatistics through safe calls and may pass null values on.
        if (tripItem.hybridStatistics?.overallDriverScore.hasValue()) {
            addTitleSection(StringResourceIds.drivepulse_performance_title)

            addScoreRow(
                score = tripItem.hybridStatistics?.overallDriverScore,
                showInfoIcon = false,
            )

            addMargin(DimenResources.oa_margin)

            // The coaching message comes from hybridStatistics and may be null here; it is added
            // after a full margin and before the progress rows.
            addCoachingFocus(tripItem.hybridStatistics?.coachingAdviceMessage)

            addProgressRow(
                progress = tripItem.hybridStatistics?.accelerationScore,
                titleResId = StringResourceIds.drivepulse_acceleration_label,
            )
            addProgressRow(
                progress = tripItem.hybridStatistics?.brakingScore,
                titleResId = StringResourceIds.drivepulse_braking_label,
            )

            // This is the same caller flag as in the other layouts: false leaves only the
            // acceleration and braking rows.
            if (constantSpeedScoreEnabled) {
                addProgressRow(
                    progress = tripItem.hybridStatistics?.constantSpeedScore,
                    titleResId = StringResourceIds.drivepulse_constant_speed_label,
                )
            }
        }

        // The summary rows use the same source units as the other layouts: seconds for duration,
        // KM for distance and KMH for speed. Null statistics skip the title and all three rows.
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

        // With no fuel row in this layout, the category follows the summary directly.
        if (tripCategoryEnabled) {
            addTripCategory(tripItem)
        }

        // The disclaimer closes every EV overview, framed by a margin above and below.
        addMargin(DimenResources.oa_margin)
        addDisclaimer(StringResourceIds.drivepulse_data_disclaimer_1)
        addMargin(DimenResources.oa_margin)
    }
}
