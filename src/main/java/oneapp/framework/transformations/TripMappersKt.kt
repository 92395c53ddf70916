/*
 * Maps trip and preference network responses into domain models, and turns domain preferences and
 * categories back into request bodies. Summary responses flow through toDailySummary and
 * toHistogramItem, which drop any day whose date OverviewDate.of rejects. Trip lists flow through
 * toTripItem, which expands route points, behaviours and statistics. Distance, EV distance and
 * fuel figures are divided by 1000.0, durations and speeds pass unscaled, and score doubles are
 * rounded to Int before wrapping in Score. A null payload yields a null result rather than an
 * empty model.
 */
package oneapp.framework.transformations

import jalnonia.TallaTraListOfSummary
import jalnonia.TallaTraPreferences
import jalnonia.TallaTraTripsPagination
import jalnonia.NonNegativeDouble
import jalnonia.Score
import jalnonia.TripsSummary
import oneapp.domain.dto.tallatra.TripCategory
import oneapp.domain.dto.tallatra.TripItem
import oneapp.domain.dto.map.MapLatLng
import oneapp.framework.network.models.PreferencesPayload
import oneapp.framework.network.models.PreferencesResponse
import oneapp.framework.network.models.TripCategoryRequest
import oneapp.framework.network.models.TripsPayload
import oneapp.framework.network.models.TripsResponse
import oneapp.utilsnative.extensions.isTrue
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.orEmptyList
import oneapp.utilsnative.extensions.parseIsoDateTime
import kotlin.math.roundToInt

/**
 * Returns null when the response has no payload; the default category is resolved from its backend
 * string through TripCategory.fromBackendValue.
 */
fun PreferencesResponse.toPreferences(): TallaTraPreferences? {
    return payload?.let {
        TallaTraPreferences(
            enableCategory = it.enableCategory,
            defaultCategory = TripCategory.fromBackendValue(it.defaultCategory),
        )
    }
}

/**
 * Builds the summary view for one vehicle: vin is stamped onto every daily summary, absent summary
 * or trip lists become empty lists, and from/to are parsed as ISO date-times only when present.
 */
fun TripsResponse.toTallaTraSummary(vin: String): TallaTraListOfSummary? {
    return payload?.let {
        TallaTraListOfSummary(
            it.summary?.mapNotNull { summary -> summary.toDailySummary(vin) } ?: listOf(),
            it.trips?.map { trip -> trip.toTripItem() } ?: listOf(),
            it.metadata.toRanges(),
            it.from?.parseIsoDateTime(),
            it.to?.parseIsoDateTime()
        )
    }
}

/**
 * Only the category's backendValue string is sent in the request.
 */
fun TripCategory.toTripCategoryRequest(): TripCategoryRequest {
    return TripCategoryRequest(category = backendValue)
}

/**
 * A null defaultCategory stays null in the payload instead of being replaced by a default.
 */
fun TallaTraPreferences.toPreferencesPayload(): PreferencesPayload {
    return PreferencesPayload(
        enableCategory = enableCategory,
        defaultCategory = defaultCategory?.backendValue,
    )
}

/**
 * Returns null when OverviewDate.of rejects year/month/day, so the caller's mapNotNull skips that
 * day. Otherwise each distance or fuel field is divided by 1000.0 (a length of 12500.0 gives
 * 12.5), and each score is rounded, so 87.5 becomes 88.
 */
private fun TripsPayload.Summary.toDailySummary(vin: String): TripsSummary? {
    return TripsSummary.OverviewDate.of(year, month, day)?.let { date ->
        TripsSummary(
            tripSummary = TripsSummary.SummaryData(
                averageDriverScore = Score(scoreValue = scores?.global?.roundToInt()),
                totalDistance = NonNegativeDouble(summary?.length?.div(1000.0)),
                totalDuration = NonNegativeDouble(summary?.duration),
                totalFuelConsumed = NonNegativeDouble(summary?.fuelConsumption?.div(1000.0)),
                averageSpeed = NonNegativeDouble(summary?.averageSpeed),
                evDistance = NonNegativeDouble(hdc?.evDistance?.div(1000.0)),
                evDuration = NonNegativeDouble(hdc?.evTime),
                averageAccelerationDriverScore = Score(scoreValue = scores?.acceleration?.roundToInt()),
                averageBrakingDriverScore = Score(scoreValue = scores?.braking?.roundToInt()),
                averageConstantSpeedDriverScore = Score(scoreValue = scores?.constantSpeed?.roundToInt()),
                histogramItem = histograms?.mapNotNull { it.toHistogramItem() } ?: listOf(),
                coachingAdviceMostOccurrence = scores?.advice,
            ),
            date = date,
            vin = vin
        )
    }
}

/**
 * Uses the same date rule and scaling as the daily summary, but a histogram entry carries only the
 * global score, with no per-category scores or advice.
 */
private fun TripsPayload.Summary.Histogram.toHistogramItem(): TripsSummary.HistogramData? {
    return TripsSummary.OverviewDate.of(year, month, day)?.let { date ->
        TripsSummary.HistogramData(
            date = date,
            averageDriverScore = Score(scoreValue = scores?.global?.roundToInt()),
            totalFuelConsumed = NonNegativeDouble(summary?.fuelConsumption?.div(1000.0)),
            evDistance = NonNegativeDouble(hdc?.evDistance?.div(1000.0)),
            evDuration = NonNegativeDouble(hdc?.evTime),
            averageSpeed = NonNegativeDouble(summary?.averageSpeed),
            totalDistance = NonNegativeDouble(summary?.length?.div(1000.0)),
            totalDuration = NonNegativeDouble(summary?.duration),
        )
    }
}

/**
 * Returns trips without the per-day summaries; pagination comes from the same metadata.toRanges
 * call the summary view uses.
 */
fun TripsResponse.toTripsList(): TallaTraTripsPagination? {
    return payload?.let {
        TallaTraTripsPagination(
            trips = it.trips?.map { it.toTripItem() } ?: listOf(),
            pagination = it.metadata.toRanges()
        )
    }
}

/**
 * Every trip is kept, even one without a summary; start and end then carry null dates and
 * coordinates, and statistics is null. Missing behaviour or route lists are passed through
 * orEmptyList.
 */
private fun TripsPayload.Trip.toTripItem(): TripItem {
    return TripItem(
        tripStart = TripItem.TimedLocation(
            date = summary?.startTs?.parseIsoDateTime(),
            location = MapLatLng(lat = summary?.startLat, lng = summary?.startLon)
        ),
        tripEnd = TripItem.TimedLocation(
            date = summary?.endTs?.parseIsoDateTime(),
            location = MapLatLng(lat = summary?.endLat, lng = summary?.endLon)
        ),
        tripId = id.orEmpty(),
        behaviours = behaviours?.map { it.toBehaviorItem() }.orEmptyList(),
        hybridStatistics = TripItem.HybridStatistics(
            evDistance = NonNegativeDouble(hdc?.evDistance?.div(1000.0)),
            evDuration = NonNegativeDouble(hdc?.evTime),
            constantSpeedScore = Score(scores?.constantSpeed?.roundToInt()),
            brakingScore = Score(scores?.braking?.roundToInt()),
            accelerationScore = Score(scores?.acceleration?.roundToInt()),
            overallDriverScore = Score(scores?.global?.roundToInt()),
            coachingAdviceMessage = scores?.advice
        ),
        route = route?.map { it.toRouteItem() }.orEmptyList(),
        statistics = summary?.toSummaryItem(),
        tripCategory = TripCategory.fromBackendValue(category)
    )
}

/**
 * Each nullable flag is collapsed with isTrue before it reaches the route point.
 */
private fun TripsPayload.Trip.Route.toRouteItem(): TripItem.RoutePoint {
    return TripItem.RoutePoint(
        location = MapLatLng(lat = lat, lng = lon),
        ev = isEv.isTrue(),
        overspeed = overspeed.isTrue(),
        highway = highway.isTrue()
    )
}

/**
 * Length and fuelConsumption are divided by 1000.0 as in the summaries, while duration and
 * averageSpeed pass through unchanged.
 */
private fun TripsPayload.Trip.Summary.toSummaryItem(): TripItem.Statistics {
    return TripItem.Statistics(
        totalDistance = NonNegativeDouble(length?.div(1000.0)),
        totalDuration = NonNegativeDouble(duration),
        averageSpeed = NonNegativeDouble(averageSpeed),
        fuelConsumption = NonNegativeDouble(fuelConsumption?.div(1000.0)),
    )
}

/**
 * The diagnostic and coaching messages are built independently, each through createMessage, after
 * its parameter list goes through orEmptyList.
 */
private fun TripsPayload.Trip.Behaviour.toBehaviorItem(): TripItem.BehaviorItem {
    return TripItem.BehaviorItem(
        timedLocation = TripItem.TimedLocation(
            date = ts?.parseIsoDateTime(),
            location = MapLatLng(lat = lat, lng = lon)
        ),
        behaviourType = TripItem.BehaviorItem.BehaviourType.fromApiValue(type),
        goodBehaviour = (good).isTrue(),
        diagnosticMessage = createMessage(diagnosticMsg, diagnosticMsgParams.orEmptyList()),
        coachingMessage =createMessage(coachingMsg, coachingMsgParams.orEmptyList())
    )
}

/**
 * Drops parameters whose value is null and keeps unit as given, so the pairs (5, a) and (null, b)
 * yield one item.
 */
private fun List<TripsPayload.Trip.Behaviour.Parameter>.toParameterItems(): List<TripItem.Parameter> {
    return mapNotNull { parameter ->
        parameter.value?.let { value ->
            TripItem.Parameter(
                value = value,
                unit = parameter.unit
            )
        }
    }
}

/**
 * A null msgId gives no message at all, even when parameters are present; otherwise the id is kept
 * together with its valued parameters.
 */
private fun createMessage(msgId: Int?, msgParams: List<TripsPayload.Trip.Behaviour.Parameter>): TripItem.BehaviorMessage? {
    return if (msgId == null) null else TripItem.BehaviorMessage(
        msgId = msgId,
        parameters = msgParams.toParameterItems()
    )
}
