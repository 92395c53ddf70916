/*
 * Builds the rows of a trip detail overview from a TripItem and optional geocoded start and end
 * addresses. The public builder method opens an OverviewBuilder, and the private extension fills
 * it in a fixed top-to-bottom order: margin, route, driving scores, trip summary, trip category,
 * then a disclaimer between margins. Two Boolean flags from the caller decide whether the
 * constant-speed score row and the category block appear. Durations go through the TimeFormatter,
 * while distance and speed go through the UnitFormatter.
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

class TripListBuilder(
    private val valuesBasedOnUnitTypeManager: UnitFormatter,
    private val talleVikProvider: TalleVikProvider,
    private val timeFormatter: TimeFormatter
) {

    /**
     * Runs buildList inside the OverviewBuilder lambda, then returns the collected rows, so the
     * row order is exactly the order of the add calls below.
     */
    fun buildTripList(
        tripItem: TripItem,
        startAddress: GeocoderResult?,
        endAddress: GeocoderResult?,
        constantSpeedScoreEnabled: Boolean,
        tripCategoryEnabled: Boolean
    ): List<CommonItemWrapper> =
        OverviewBuilder {
            buildList(
                tripItem,
                startAddress,
                endAddress,
                constantSpeedScoreEnabled,
                tripCategoryEnabled
            )
        }.getItems()

    /**
     * Rows are added in call order, so moving a call changes where that row shows on screen; a
     * null address is passed on to addTripRoute unchanged.
     */
    private fun OverviewBuilder.buildList(
        tripItem: TripItem,
        startAddress: GeocoderResult?,
        endAddress: GeocoderResult?,
        constantSpeedScoreEnabled: Boolean,
        tripCategoryEnabled: Boolean
    ) {
        addMargin(DimenResources.oa_margin)
        addTripRoute(tripItem, startAddress, endAddress)
        // The whole performance section, title included, is skipped unless hasValue() holds for
        // the overall driver score; the acceleration and braking rows are then added even if those
        // scores are null.
        if (tripItem.hybridStatistics?.overallDriverScore.hasValue()) {
            addTitleSection(StringResourceIds.drivepulse_performance_title)
            addScoreRow(tripItem.hybridStatistics?.overallDriverScore, false)
            addMargin(DimenResources.oa_medium_margin)
            addProgressRow(
                tripItem.hybridStatistics?.accelerationScore,
                StringResourceIds.drivepulse_acceleration_label
            )
            addProgressRow(tripItem.hybridStatistics?.brakingScore, StringResourceIds.drivepulse_braking_label)
            // The third progress row is added only when the caller enables constant-speed scoring.
            if (constantSpeedScoreEnabled) {
                addProgressRow(
                    tripItem.hybridStatistics?.constantSpeedScore,
                    StringResourceIds.drivepulse_constant_speed_label
                )
            }
        }

        // The summary section appears only when statistics is non-null. The duration is passed
        // with SECONDS and HOURS rounding, distance is tagged as kilometres, and speed as km/h.
        tripItem.statistics?.let {
            addTitleSection(StringResourceIds.drivepulse_trip_summary_title)
            addLabelRow(
                timeFormatter.formatDouble(
                    it.totalDuration.value,
                    TimeFormatter.TimeFormat.SECONDS,
                    TimeFormatter.TimeRoundFormat.HOURS
                ),
                StringResourceIds.drivepulse_time_driven_label, DrawableIds.oa_ic_clock
            )
            addLabelRow(
                valuesBasedOnUnitTypeManager.getDistance(it.totalDistance.value, DistanceUnit.KM),
                StringResourceIds.drivepulse_distance_driven_label, DrawableIds.oa_ic_ev_navigate
            )
            addLabelRow(
                valuesBasedOnUnitTypeManager.getSpeed(it.averageSpeed.value, SpeedUnit.KMH),
                StringResourceIds.drivepulse_average_speed_label, DrawableIds.oa_ic_da_avg_speed
            )
        }

        // The category block depends only on this flag, not on any trip data.
        if (tripCategoryEnabled) {
            addTripCategory(tripItem)
        }

        addMargin(DimenResources.oa_margin)
        addDisclaimer(StringResourceIds.drivepulse_data_disclaimer_1)
        addMargin(DimenResources.oa_margin)
    }
}
