package app.quaradex

import app.tallevik.TalleVikProvider
import app.res.DrawableIds
import app.resources2.DimenResources
import app.resources3.StringResourceIds
import app.units.UnitFormatter
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.CommonItemWrapper
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.CommonListCreator
import geocoder.GeocoderResult
import oneapp.domain.dto.tallatra.TripItem
import oneapp.domain.dto.units.DistanceUnit
import oneapp.domain.dto.units.SpeedUnit
import oneapp.domain.internal.countryspecific.TimeFormatter
import oneapp.utils.extensions.hasValue

/**
 * Overview rows for an EV: the same as the conventional layout, but with a coaching focus item and
 * no fuel row.
 */
class EvOverviewBuilder(
    private val valuesBasedOnUnitTypeManager: UnitFormatter,
    private val talleVikProvider: TalleVikProvider,
    private val timeFormatter: TimeFormatter,
) {

    fun build(
        tripItem: TripItem,
        startAddress: GeocoderResult?,
        endAddress: GeocoderResult?,
        constantSpeedScoreEnabled: Boolean,
        tripCategoryEnabled: Boolean,
    ): List<CommonItemWrapper> =
        CommonListCreator {
            populate(
                tripItem, startAddress, endAddress, constantSpeedScoreEnabled,
                tripCategoryEnabled = tripCategoryEnabled,
            )
        }.items

    private fun CommonListCreator.populate(
        tripItem: TripItem,
        startAddress: GeocoderResult?,
        endAddress: GeocoderResult?,
        constantSpeedScoreEnabled: Boolean,
        tripCategoryEnabled: Boolean,
    ) {
        addMargin(DimenResources.oa_margin)
        addTripRoute(tripItem, startAddress, endAddress)

        // The performance section depends on hasValue for the overall score. If that fails, the
        // coaching focus and all score rows are skipped too.
        if (hasValue(tripItem.hybridStatistics?.overallDriverScore)) {
            addSectionTitle(StringResourceIds.drivepulse_performance_title)

            addOverallScore(
                score = tripItem.hybridStatistics?.overallDriverScore,
                shouldColorScore = false,
            )

            addMargin(DimenResources.oa_margin)

            // Coaching advice sits between the overall score and the individual scores. It may be
            // null and is passed on as is.
            addCoachingFocus(tripItem.hybridStatistics?.coachingAdviceMessage)

            addScoreItem(
                score = tripItem.hybridStatistics?.accelerationScore,
                valueRes = StringResourceIds.drivepulse_acceleration_label,
            )
            addScoreItem(
                score = tripItem.hybridStatistics?.brakingScore,
                valueRes = StringResourceIds.drivepulse_braking_label,
            )

            // The constant-speed row appears only when the caller enables it.
            if (constantSpeedScoreEnabled) {
                addScoreItem(
                    score = tripItem.hybridStatistics?.constantSpeedScore,
                    valueRes = StringResourceIds.drivepulse_constant_speed_label,
                )
            }
        }

        // Null statistics drops the summary title along with its time, distance and speed rows.
        tripItem.statistics?.let {
            addSectionTitle(StringResourceIds.drivepulse_trip_summary_title)
            // totalDuration is in seconds and is shown with hours rounding. The distance and speed
            // below are passed as km and km/h.
            addStatItem(
                label = timeFormatter.formatDouble(
                    time = it.totalDuration.value,
                    format = TimeFormatter.TimeFormat.SECONDS,
                    outputMaxRoundedTo = TimeFormatter.TimeRoundFormat.HOURS,
                ),
                valueRes = StringResourceIds.drivepulse_time_driven_label,
                iconRes = DrawableIds.oa_ic_clock,
            )
            addStatItem(
                label = valuesBasedOnUnitTypeManager.formatDistance(
                    valueKm = it.totalDistance.value,
                    distanceUnit = DistanceUnit.KM,
                ),
                valueRes = StringResourceIds.drivepulse_distance_driven_label,
                iconRes = DrawableIds.oa_ic_ev_navigate,
            )
            addStatItem(
                label = valuesBasedOnUnitTypeManager.formatSpeed(it.averageSpeed.value, SpeedUnit.KMH),
                valueRes = StringResourceIds.drivepulse_average_speed_label,
                iconRes = DrawableIds.oa_ic_da_avg_speed,
            )
        }

        if (tripCategoryEnabled) {
            addTripCategory(tripItem)
        }

        // The disclaimer is always added, with a margin on each side.
        addMargin(DimenResources.oa_margin)
        addDisclaimer(StringResourceIds.drivepulse_data_disclaimer_1)
        addMargin(DimenResources.oa_margin)
    }
}
