/*
 * Models one recorded trip: optional start and end points, the driven route, driving behaviours
 * with diagnostic and coaching messages, and optional distance and hybrid statistics. Nested data
 * classes hold each part, and getters recompute the endpoints, the electric share and the fuel use
 * on every access.
 */
package oneapp.domain.dto.tallatra

import jalnonia.ClampedFraction
import jalnonia.NonNegativeDouble
import jalnonia.Score
import oneapp.domain.dto.map.MapLatLng
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.safeLet
import org.joda.time.DateTime

data class TripItem(
    val tripStart: TimedLocation?,
    val tripEnd: TimedLocation?,
    val tripId: String,
    val behaviours: List<BehaviorItem>,
    val hybridStatistics: HybridStatistics?,
    val route: List<RoutePoint>,
    val statistics: Statistics?,
    val tripCategory: TripCategory?
) {
    /**
     * Prefers the recorded start and falls back to the first route point, so it is null only when
     * tripStart is null and the route is empty.
     */
    val startPoint get() = tripStart?.location ?: route.firstOrNull()?.location

    /**
     * Mirrors startPoint, using the recorded end and then the last route point.
     */
    val endPoint get() = tripEnd?.location ?: route.lastOrNull()?.location

    // Share of the total distance driven electrically, in percent
    val evPercentage: ClampedFraction
        get() {
            val evDistance = hybridStatistics?.evDistance?.value
            val distance = statistics?.totalDistance?.value
            if (evDistance != null && distance != null) {
                // For example, 30 electric out of 40 total gives 75.0; a total of zero yields
                // Infinity, or NaN when both are zero, before it reaches ClampedFraction.
                return ClampedFraction(evDistance * 100 / distance)
            }
            // Reached when either the hybrid or the general statistics block is absent.
            return ClampedFraction(0.0)
        }

    data class BehaviorItem(
        val timedLocation: TimedLocation,
        val behaviourType: BehaviourType?,
        val goodBehaviour: Boolean,
        val diagnosticMessage: BehaviorMessage?,
        val coachingMessage: BehaviorMessage?
    ) {
        enum class BehaviourType(val apiValue: String) {
            BRAKING("B"),
            ACCELERATION("A"),
            CONSTANT_SPEED("C");

            companion object {
                /**
                 * Compares codes with equalsIgnoreCase, so "b" and "B" both give BRAKING; a code
                 * matching no type yields null.
                 */
                fun fromApiValue(apiValue: String?): BehaviourType? {
                    for (type in values()) {
                        if (type.apiValue.equalsIgnoreCase(apiValue)) {
                            return type
                        }
                    }
                    return null
                }
            }
        }

        /**
         * Behaviours at the same place and time share a key; a null date is rendered as the text
         * "null" in the key.
         */
        val locationKey get() = "${timedLocation.location}_${timedLocation.date}"
    }

    data class BehaviorMessage(val msgId: Int, val parameters: List<Parameter>)

    data class Parameter(val value: Int, val unit: String?) {
        companion object {}
    }

    data class TimedLocation(val date: DateTime?, val location: MapLatLng)

    data class RoutePoint(
        val location: MapLatLng,
        val ev: Boolean,
        val overspeed: Boolean,
        val highway: Boolean
    )

    data class HybridStatistics(
        val evDistance: NonNegativeDouble,
        val evDuration: NonNegativeDouble,
        val constantSpeedScore: Score,
        val brakingScore: Score,
        val accelerationScore: Score,
        val overallDriverScore: Score?,
        val coachingAdviceMessage: Int?
    )

    data class Statistics(
        val totalDistance: NonNegativeDouble,
        val totalDuration: NonNegativeDouble,
        val averageSpeed: NonNegativeDouble,
        val fuelConsumption: NonNegativeDouble
    ) {
        // Fuel consumption per 100 distance units, null when either value is missing
        val fuelPer100Km get() = safeLet(totalDistance.value, fuelConsumption.value) {
            // d1 is the total distance and d2 the fuel used, so 250 and 20 give 8.0; a zero
            // distance yields Infinity or NaN.
            d1, d2 -> d2 * 100 / d1
        }
    }
}
